package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import session.storage.UserSession

/**
 * Sends the stored session cookies (the affiliate's and the management ones) with every call.
 */
class AddCookiesInterceptor(private val userSession: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Affiliate cookies go first, then the management ones. addHeader appends, so each cookie
        // becomes its own Cookie header and none replaces another.
        for (cookie in userSession.cookies + userSession.cookiesManagement) {
            // Stored as received (Set-Cookie form); the Cookie header takes only name=value.
            builder.addHeader("Cookie", cookie.substringBefore(";"))
        }
        return chain.proceed(builder.build())
    }
}
