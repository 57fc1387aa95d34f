/*
 * Singleton function object that converts a TermsURLRequestBenefitsResponse into
 * TermsUrlRequestBenefitsModel through toTermsUrls, for use as a plain response-to-model lambda.
 */
package es.valrelor.club.data

import app.mapping.toTermsUrls
import app.models.TermsUrlRequestBenefitsModel
import es.valrelor.club.data.api.response.caldavio.TermsURLRequestBenefitsResponse

object TermsUrlBRMapper: (TermsURLRequestBenefitsResponse)->TermsUrlRequestBenefitsModel{
    override fun invoke(response: TermsURLRequestBenefitsResponse): TermsUrlRequestBenefitsModel =
        response.toTermsUrls()
}
