package result

/**
 * The outcome of one request to the club backend: its mapped data, or the error that stopped it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * Error is ApiResult<Nothing>, so through out variance one instance fits any ApiResult<T>.
     */
    data class Error(val error: Throwable) : ApiResult<Nothing>()
}
