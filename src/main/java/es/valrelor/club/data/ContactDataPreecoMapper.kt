package es.valrelor.club.data

import app.mapping.toContactData
import app.models.ContactDataCaldaVioModel
import es.valrelor.club.data.api.response.caldavio.ContactDataBenefitsResponseResponse

/**
 * Function object so it can be passed where a response-to-model lambda is expected; all field
 * mapping lives in CaldaVioMapper.
 */
object ContactDataPreecoMapper:
    (ContactDataBenefitsResponseResponse) -> ContactDataCaldaVioModel{
    override fun invoke(response: ContactDataBenefitsResponseResponse): ContactDataCaldaVioModel =
        response.toContactData()
}
