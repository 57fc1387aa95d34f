/*
 * Wraps any Throwable into a failure result from a new FailureFactory and emits it as the value of
 * a section-list flow.
 */
package es.valrelor.club.data

import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.FlowCollector

object OptionsBREconomicStudyErrorHandler {
    /**
     * The receiver FlowCollector supplies emit, so this runs only inside a collector scope.
     */
    suspend fun FlowCollector<ApiResult<List<SectionBenefitRequestDto>>>.handle(cause: Throwable) {
        emit(FailureFactory().toFailure(cause))
    }
}
