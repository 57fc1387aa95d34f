package network

import es.valrelor.club.data.api.response.caldavio.RequestBenefitsResponse
import es.valrelor.club.data.exceptions.ApiException
import es.valrelor.club.data.exceptions.SessionExpiredException
import failure.RequestFailure
import java.io.IOException
import result.ApiResult
import retrofit2.Response

/**
 * Success with the mapped body when the call succeeded and the body reports no error (id "0");
 * otherwise an Error carrying the server's message.
 */
fun <T, R> Response<T>.toApiResult(map: (T) -> R): ApiResult<R> {
    val body = body()
    // Checked first, so a 401 reports an expired session even when a body came back.
    if (code() == 401) return ApiResult.Error(SessionExpiredException(message()))
    if (!isSuccessful || body == null) return ApiResult.Error(ApiException(message()))
    // Only RequestBenefitsResponse bodies are checked for the error block. Other successful bodies
    // are mapped as they are.
    if (body is RequestBenefitsResponse && body.error.idError != "0") {
        // A null server message becomes an empty string.
        return ApiResult.Error(ApiException(body.error.message ?: ""))
    }
    return ApiResult.Success(map(body))
}

/**
 * How a view model shows a request's error: no connection, the server's message, or an expired
 * session.
 */
fun Throwable.toRequestFailure(): RequestFailure = when (this) {
    is SessionExpiredException -> RequestFailure.SessionExpired(message ?: "")
    is ApiException -> RequestFailure.ApiError(message ?: "")
    is IOException -> RequestFailure.ConnectionError
    else -> RequestFailure.UnknownError
}
