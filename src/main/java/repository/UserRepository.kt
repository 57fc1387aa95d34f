/*
 * Implements the profile data source as a thin layer over ApiService. Every getter and method
 * sends its request through BaseRepository.execute, casts the body to the expected response type
 * and maps it. Nothing is cached, so each property read is a network call. Selector lists share
 * one path: the items of a SelectorDataItemResponse become a SelectorListModel. Updates return the
 * server's DefaultResponse mapped by ErrorMapper, except updatePersonalData, which ignores the
 * body.
 */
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
import result.EmailUpdateResult
import session.storage.UserSession
import repositories.ProfileRepository as UserDataSource

class UserRepository(
    apiService: ApiService,
    sessionManager: UserSession
) : BaseRepository(apiService, sessionManager),
    UserDataSource {

    /**
     * Backed by the getSupport endpoint. Each read repeats the request.
     */
    @get:Throws(Exception::class)
    override val subscription: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getSupport()).body() as SelectorDataItemResponse).items))

    /**
     * Backed by the getRoadTypes endpoint, using the same items-to-SelectorListModel mapping as
     * the other selector getters.
     */
    @get:Throws(Exception::class)
    override val bank: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getRoadTypes()).body() as SelectorDataItemResponse).items))

    /**
     * Backed by the getCivilStatus endpoint.
     */
    @get:Throws(Exception::class)
    override val menu: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getCivilStatus()).body() as SelectorDataItemResponse).items))

    @get:Throws(Exception::class)
    override val countries: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getCountries()).body() as SelectorDataItemResponse).items))

    /**
     * Backed by the getProvinces endpoint with no argument. This is a different endpoint from the
     * one getProvinces(countryCode) below uses.
     */
    @get:Throws(Exception::class)
    override val tickets: SelectorListModel
        get() = SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getProvinces()).body() as SelectorDataItemResponse).items))

    /**
     * Sends phones to updatePhones. Success or error details come only from the DefaultResponse
     * that ErrorMapper converts, not from this method.
     */
    @Throws(Exception::class)
    override fun updatePhone(request: UpdatePhoneDataRequest): EmailUpdateResult =
        ErrorMapper.toErrorModel(execute(apiService.updatePhones(request)).body() as DefaultResponse)

    /**
     * Same path as updatePhone, posting email data to postDataEmails.
     */
    @Throws(Exception::class)
    override fun updateEmail(request: UpdateEmailDataRequest): EmailUpdateResult =
        ErrorMapper.toErrorModel(execute(apiService.postDataEmails(request)).body() as DefaultResponse)

    /**
     * Email list from getDataEmails, mapped by EmailMapper.
     */
    @get:Throws(Exception::class)
    override val address: EmailListModel
        get() = EmailMapper.toEmailListModel(execute(apiService.getDataEmails()).body() as EmailListResponse)

    /**
     * Phone list from getDataPhones, mapped by PhoneMapper.
     */
    @get:Throws(Exception::class)
    override val terms: PhoneListModel
        get() = PhoneMapper.toPhoneListModel(execute(apiService.getDataPhones()).body() as PhoneListResponse)

    /**
     * Unlike the other updates, this returns nothing. The body is ignored, so only an exception
     * from execute signals a failure.
     */
    @Throws(Exception::class)
    override fun updatePersonalData(request: UpdatePersonalDataRequest) {
        execute(apiService.postDataInfo(request))
    }
    
    /**
     * Personal info from getDataInfo, mapped to a UserDataModel.
     */
    @get:Throws(Exception::class)
    override val locales: UserDataModel
        get() = PersonalInfoMapper.toUserDataModel(execute(apiService.getDataInfo()).body() as PersonalInfoResponse)

    /**
     * The country code goes into a ForeignMunicipalitiesRequest, so this list comes from the
     * foreign-municipalities endpoint rather than getProvinces.
     */
    @Throws(Exception::class)
    override fun getProvinces(countryCode: String): SelectorListModel =
        SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getForeignMunicipalities(ForeignMunicipalitiesRequest(countryCode))).body() as SelectorDataItemResponse).items))

    /**
     * The province code is wrapped in a GetPopulationRequest and sent to getMunicipalities.
     */
    @Throws(Exception::class)
    override fun getMunicipalities(provinceCode: String): SelectorListModel =
        SelectorListModel(SelectorItemMapper.toSelectorItemModels((execute(apiService.getMunicipalities(GetPopulationRequest(provinceCode))).body() as SelectorDataItemResponse).items))

    /**
     * Posts address data to updateAddresses and maps the DefaultResponse like the other updates.
     */
    @Throws(Exception::class)
    override fun updateDirection(request: UpdateDirectionDataRequest): EmailUpdateResult =
        ErrorMapper.toErrorModel(execute(apiService.updateAddresses(request)).body() as DefaultResponse)

    /**
     * Address list from getAddresses, mapped by DirectionMapper.
     */
    @get:Throws(Exception::class)
    override val documentTypes: DirectionListModel
        get() = DirectionMapper.toDirectionListModel(execute(apiService.getAddresses()).body() as DirectionsListResponse)

    /**
     * Affiliation data from getAffiliation, mapped by AffiliationMapper.
     */
    @get:Throws(Exception::class)
    override val profile: AffiliationDataModel
        get() = AffiliationMapper.toAffiliationModel(execute(apiService.getAffiliation()).body() as AfilliationResponse)

    /**
     * Tutor data from getTutor, mapped by TutorMapper.
     */
    @get:Throws(Exception::class)
    override val cards: TutorDataModel
        get() = TutorMapper.toTutorDataModel(execute(apiService.getTutor()).body() as TutorResponse)
}
