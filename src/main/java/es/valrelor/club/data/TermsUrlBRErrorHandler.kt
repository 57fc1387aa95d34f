/*
 * Turns a Throwable into a failure result with a new FailureFactory and emits it into the terms
 * URL model flow.
 */
package es.valrelor.club.data

import app.models.TermsUrlRequestBenefitsModel
import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import kotlinx.coroutines.flow.FlowCollector

object TermsUrlBRErrorHandler {
    /**
     * The FlowCollector receiver provides emit, so this needs a collector scope.
     */
    suspend fun FlowCollector<ApiResult<TermsUrlRequestBenefitsModel>>.handle(
        cause: Throwable,
    ) {
        emit(FailureFactory().toFailure(cause))
    }
}
