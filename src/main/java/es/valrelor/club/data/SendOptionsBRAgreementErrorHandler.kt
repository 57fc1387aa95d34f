/*
 * Emits to this collector the ApiResult that a new FailureFactory builds from cause through
 * toFailure, suspending while emit does.
 */
package es.valrelor.club.data

import app.models.RequestBenefitsIDModel
import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<RequestBenefitsIDModel?>>.sendOptionsBRAgreementError(cause: Throwable) {
    emit(
        FailureFactory().toFailure(cause)
    )
}
