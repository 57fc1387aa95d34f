/*
 * Emits one failure result, built from the Throwable by a new FailureFactory, into a flow of
 * section benefit request lists.
 */
package es.valrelor.club.data

import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.FlowCollector

object OptionsBREconomicJobErrorHandler {
    /**
     * As a suspend FlowCollector extension, it runs where a collector receiver is in scope.
     */
    suspend fun FlowCollector<ApiResult<List<SectionBenefitRequestDto>>>.handle(cause: Throwable) {
        emit(FailureFactory().toFailure(cause))
    }
}
