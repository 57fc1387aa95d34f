package es.valrelor.club.data.api

import result.ApiResult

/**
 * Turns what stopped a backend call into the error result that its flow emits.
 */
class FailureFactory {
    fun toFailure(cause: Throwable): ApiResult.Error = ApiResult.Error(cause)
}
