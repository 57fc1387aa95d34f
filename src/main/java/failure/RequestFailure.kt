/*
 * Closed set of request failure kinds: three carry message text, while the connection and unknown
 * failures are singletons with no message.
 */
package failure

/**
 * Why a view model's request failed.
 */
sealed class RequestFailure {
    object ConnectionError : RequestFailure()
    class ApiError(val message: String) : RequestFailure()
    class SessionExpired(val message: String) : RequestFailure()
    class ServerError(val message: String) : RequestFailure()
    object UnknownError : RequestFailure()
}
