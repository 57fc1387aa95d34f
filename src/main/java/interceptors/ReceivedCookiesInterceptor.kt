package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import session.storage.UserSession

/**
 * Keeps the cookies a response sets: the management login's under the management key, any other
 * under the affiliate's.
 */
class ReceivedCookiesInterceptor(private val userSession: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val received = response.headers("Set-Cookie")
        // A response with no Set-Cookie headers leaves the stored cookies untouched.
        if (received.isNotEmpty()) {
            // Repeated identical Set-Cookie lines collapse into one entry.
            val cookies = HashSet<String>(received)
            // The path is matched on its end only, so the management login still counts under any
            // base path.
            if (chain.request().url.encodedPath.endsWith("management/login")) {
                userSession.saveCookiesManagement(cookies)
            } else {
                userSession.saveCookies(cookies)
            }
        }
        return response
    }
}
