/*
 * Emits a failure result, built by a new FailureFactory from the given Throwable, into a flow that
 * otherwise carries section lists.
 */
package es.valrelor.club.data

import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.FlowCollector

object OptionsBRMaterialErrorHandler {
    /**
     * A suspend FlowCollector extension, so it can only be called with a collector as receiver.
     */
    suspend fun FlowCollector<ApiResult<List<SectionBenefitRequestDto>>>.handle(cause: Throwable) {
        emit(FailureFactory().toFailure(cause))
    }
}
