/*
 * Maps a RequestBenefitsResponse to a RequestBenefitsIDModel by delegating to toRequestResult; as
 * a Function1 object it can be passed as a mapping function.
 */
package es.valrelor.club.data

import app.mapping.toRequestResult
import app.models.RequestBenefitsIDModel
import es.valrelor.club.data.api.response.caldavio.RequestBenefitsResponse

internal object MaterialResponseMapper : Function1<RequestBenefitsResponse, RequestBenefitsIDModel> {
    override fun invoke(response: RequestBenefitsResponse): RequestBenefitsIDModel {
        return response.toRequestResult()
    }
}
