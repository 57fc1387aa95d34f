/*
 * Runs a subclass's perform on a background coroutine, turns known exceptions into error values,
 * and delivers the outcome to one callback on the main thread. execute stores an async job that
 * yields either a result or an error value. It then launches a main-dispatcher coroutine that
 * awaits that job and picks a callback by type. cancel acts on the stored job, so it reaches only
 * the latest execute call.
 */
package es.valrelor.club.domain.interactors.common

import es.valrelor.club.data.exceptions.ApiException
import es.valrelor.club.data.exceptions.CheckAccessManagementException
import es.valrelor.club.data.exceptions.SessionExpiredException
import es.valrelor.club.domain.error.ApiError
import es.valrelor.club.domain.error.CheckAccessManagementError
import es.valrelor.club.domain.error.GenericError
import es.valrelor.club.domain.error.NoConnectionError
import es.valrelor.club.domain.error.SessionExpiredError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.net.UnknownHostException

abstract class Interactor {

    /**
     * Set by each execute call and null before the first one.
     */
    private var job: Deferred<Any?>? = null

    /**
     * Perform the interactor.
     */
    abstract suspend fun perform(): Any?

    /**
     * Cancel the interactor.
     */
    fun cancel() {
        job?.cancel()
    }

    /**
     * Execute the interactor with coroutines.
     * @param onSuccess result on success.
     * @param noConnection when there is no connection.
     * @param onApiError when there is a backend error.
     * @param sessionExpired when session is expired.
     * @param genericError when there is a generic error.
     */
    fun execute(onSuccess: (Any) -> Unit,
                onSuccessIgnoreResponse: () -> Unit,
                noConnection: () -> Unit,
                onApiError: (ApiError) -> Unit,
                sessionExpired: (SessionExpiredError) -> Unit,
                checkAccessError: (CheckAccessManagementError) -> Unit,
                genericError: () -> Unit) {
        // Errors come back as values rather than throws, so the awaiting coroutine can route them
        // with a single when.
        job = GlobalScope.async {
            try {
                perform()
            } catch (e: UnknownHostException) {
                // This clause sits before the catch-all Exception branch, which would otherwise
                // take it.
                NoConnectionError()
            } catch (e: ApiException) {
                // A null exception message becomes an empty string.
                ApiError(e.message ?: "")
            } catch (e: SessionExpiredException) {
                SessionExpiredError(e.message ?: "")
            } catch (e: CheckAccessManagementException) {
                CheckAccessManagementError(e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                GenericError()
            }
        }

        // Callbacks run on Dispatchers.Main, while perform itself ran on the default dispatcher
        // used by GlobalScope.async.
        GlobalScope.launch(Dispatchers.Main) {
            // A null result ends without any callback. After cancel, await throws, so no callback
            // runs either.
            when (val result = job?.await() ?: return@launch) {
                is NoConnectionError -> noConnection.invoke()
                is ApiError -> onApiError.invoke(result)
                is GenericError -> genericError.invoke()
                is SessionExpiredError -> sessionExpired.invoke(result)
                is CheckAccessManagementError -> checkAccessError.invoke(result)
                else -> {
                    // This runs on every success, and a non-Unit result then also reaches
                    // onSuccess.
                    onSuccessIgnoreResponse.invoke()
                    // A Unit result carries no response to deliver
                    if (result !is Unit) onSuccess(result)
                }
            }
        }
    }
}
