package repositories

import app.model.UpdateDirectionDataRequest
import app.model.UpdateEmailDataRequest
import app.model.UpdatePersonalDataRequest
import app.model.UpdatePhoneDataRequest
import result.EmailUpdateResult
import es.valrelor.club.domain.model.AffiliationDataModel
import es.valrelor.club.domain.model.DirectionListModel
import es.valrelor.club.domain.model.EmailListModel
import es.valrelor.club.domain.model.PhoneListModel
import es.valrelor.club.domain.model.SelectorListModel
import es.valrelor.club.domain.model.TutorDataModel
import es.valrelor.club.domain.model.UserDataModel

/**
 * The member's personal data (repository.UserRepository), under the names the interactors of
 * app.maintenance call; the comment beside each names the backend call behind it.
 */
interface ProfileRepository {
    val locales: UserDataModel // personal data
    val menu: SelectorListModel // marital statuses
    val subscription: SelectorListModel // information supports
    fun updatePersonalData(request: UpdatePersonalDataRequest)
    val profile: AffiliationDataModel // affiliation
    val cards: TutorDataModel // responsible person
    val documentTypes: DirectionListModel // addresses
    val countries: SelectorListModel
    val tickets: SelectorListModel // provinces
    val bank: SelectorListModel // street types
    fun getMunicipalities(provinceCode: String): SelectorListModel // towns of a Spanish province
    fun getProvinces(countryCode: String): SelectorListModel // towns of another country
    /**
     * The update calls return the backend's error block. Check isSuccess, which means the id is
     * "0".
     */
    fun updateDirection(request: UpdateDirectionDataRequest): EmailUpdateResult
    val terms: PhoneListModel // phones
    fun updatePhone(request: UpdatePhoneDataRequest): EmailUpdateResult
    val address: EmailListModel // e-mails
    fun updateEmail(request: UpdateEmailDataRequest): EmailUpdateResult
}
