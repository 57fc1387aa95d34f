/*
 * Converts a Throwable into a failure result with a new FailureFactory and emits it downstream in
 * place of a section list.
 */
package es.valrelor.club.data

import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.FlowCollector

object OptionsBREconomicSocialErrorHandler {
    /**
     * Being a suspend extension, it needs a FlowCollector receiver to emit into.
     */
    suspend fun FlowCollector<ApiResult<List<SectionBenefitRequestDto>>>.handle(cause: Throwable) {
        emit(FailureFactory().toFailure(cause))
    }
}
