/*
 * Singleton function object that converts a RequestBenefitsResponse to RequestBenefitsIDModel
 * through toRequestResult, so it can go wherever that lambda type is expected.
 */
package es.valrelor.club.data

import app.mapping.toRequestResult
import app.models.RequestBenefitsIDModel
import es.valrelor.club.data.api.response.caldavio.RequestBenefitsResponse

object DocumentsBRMapper: (RequestBenefitsResponse) -> RequestBenefitsIDModel {
    override fun invoke(response: RequestBenefitsResponse): RequestBenefitsIDModel =
        response.toRequestResult()
}
