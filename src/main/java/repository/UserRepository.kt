package repository

import es.valrelor.club.data.api.response.DefaultResponse
import es.valrelor.club.data.api.response.SelectorDataItemResponse
import es.valrelor.club.data.api.response.affiliation.AfilliationResponse
import es.valrelor.club.data.api.response.direction.DirectionsListResponse
import es.valrelor.club.data.api.response.email.EmailListResponse
import es.valrelor.club.data.api.response.personalinfo.PersonalInfoResponse
import es.valrelor.club.data.api.response.phone.PhoneListResponse
import es.valrelor.club.data.api.response.tutor.TutorResponse
import es.valrelor.club.domain.model.AffiliationDataModel
import es.valrelor.club.domain.model.DirectionListModel
import es.valrelor.club.domain.model.EmailListModel
import es.valrelor.club.domain.model.PhoneListModel
import es.valrelor.club.domain.model.SelectorListModel
import es.valrelor.club.domain.model.TutorDataModel
import es.valrelor.club.domain.model.UserDataModel
import app.api.ApiService
import app.model.ForeignMunicipalitiesRequest
import app.model.GetPopulationRequest
import app.model.UpdateDirectionDataRequest
import app.model.UpdateEmailDataRequest
import app.model.UpdatePersonalDataRequest
import app.model.UpdatePhoneDataRequest
import app.mapper.AffiliationMapper
import app.mapper.DirectionMapper
import app.mapper.EmailMapper
import app.mapper.ErrorMapper
import app.mapper.PersonalInfoMapper
import app.mapper.PhoneMapper
import app.mapper.SelectorItemMapper
import app.mapper.TutorMapper
import content.EmailUpdateResult
import session.storage.UserSession
import datasource.UserDataSource

class UserRepository(
    apiService: ApiService,
    sessionManager: UserSession
) : BaseRepository(apiService, sessionManager),
    UserDataSource {

    @get:Throws(Exception::class)
    override val nationalities: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getSupport()).body() as SelectorDataItemResponse).items))

    @get:Throws(Exception::class)
    override val codPostal: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getRoadTypes()).body() as SelectorDataItemResponse).items))

    @get:Throws(Exception::class)
    override val countries: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getCivilStatus()).body() as SelectorDataItemResponse).items))

    @get:Throws(Exception::class)
    override val documentTypes: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getCountries()).body() as SelectorDataItemResponse).items))

    @get:Throws(Exception::class)
    override val selectorsForLoad: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getProvinces()).body() as SelectorDataItemResponse).items))

    @Throws(Exception::class)
    override fun submitRequest(request: UpdatePhoneDataRequest): EmailUpdateResult =
        ErrorMapper.toEmailUpdateResult(execute(apiService.updatePhones(request)).body() as DefaultResponse)

    @Throws(Exception::class)
    override fun submitAction(request: UpdateEmailDataRequest): EmailUpdateResult =
        ErrorMapper.toEmailUpdateResult(execute(apiService.postDataEmails(request)).body() as DefaultResponse)

    @get:Throws(Exception::class)
    override val emails: EmailListModel
        get() = EmailMapper.toEmailListModel(execute(apiService.getDataEmails()).body() as EmailListResponse)

    @get:Throws(Exception::class)
    override val phones: PhoneListModel
        get() = PhoneMapper.toPhoneListModel(execute(apiService.getDataPhones()).body() as PhoneListResponse)

    @Throws(Exception::class)
    override fun updateData(request: UpdatePersonalDataRequest) {
        execute(apiService.postDataInfo(request))
    }
    
    @get:Throws(Exception::class)
    override val personalInfo: UserDataModel
        get() = PersonalInfoMapper.toUserDataModel(execute(apiService.getDataInfo()).body() as PersonalInfoResponse)

    @Throws(Exception::class)
    override fun getRegions(countryCode: String): SelectorListModel =
        SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getForeignMunicipalities(ForeignMunicipalitiesRequest(countryCode))).body() as SelectorDataItemResponse).items))

    @Throws(Exception::class)
    override fun getCities(provinceCode: String): SelectorListModel =
        SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getMunicipalities(GetPopulationRequest(provinceCode))).body() as SelectorDataItemResponse).items))

    @Throws(Exception::class)
    override fun submitPersonalData(request: UpdateDirectionDataRequest): EmailUpdateResult =
        ErrorMapper.toEmailUpdateResult(execute(apiService.updateAddresses(request)).body() as DefaultResponse)

    @get:Throws(Exception::class)
    override val directions: DirectionListModel
        get() = DirectionMapper.toDirectionListModel(execute(apiService.getAddresses()).body() as DirectionsListResponse)

    @get:Throws(Exception::class)
    override val affiliation: AffiliationDataModel
        get() = AffiliationMapper.toAffiliationDataModel(execute(apiService.getAffiliation()).body() as AfilliationResponse)

    @get:Throws(Exception::class)
    override val tutor: TutorDataModel
        get() = TutorMapper.toTutorDataModel(execute(apiService.getTutor()).body() as TutorResponse)
}
