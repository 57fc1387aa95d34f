package common

/**
 * Outcome of a repository call: the data, or the error message and/or the exception that ended it.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>() {
        val result: T get() = data
    }

    data class Error(val message: String? = null, val exception: Throwable? = null) : Result<Nothing>() {
        val error: String? get() = message
        val cause: Throwable? get() = exception
    }

    inline fun doIfSuccess(action: (T) -> Unit) {
        if (this is Success) action(data)
    }

    inline fun doIfError(action: (message: String?, exception: Throwable?) -> Unit) {
        if (this is Error) action(message, exception)
    }
}
