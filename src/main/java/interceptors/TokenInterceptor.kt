/*
 * Before each call, adds the stored token as a Token header and the stored bearer token as an
 * Authorization header, skipping either one when it is empty. After the response arrives, it
 * stores any new values the response sends.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response
import session.storage.UserSession

/**
 * Sends the stored tokens with every call, and stores the new ones a response brings.
 */
class TokenInterceptor(private val userSession: UserSession) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = userSession.token
        if (token.isNotEmpty()) builder.header("Token", token)
        val beakerToken = userSession.beakerToken
        if (beakerToken.isNotEmpty()) builder.header("Authorization", "Bearer $beakerToken")
        val response = chain.proceed(builder.build())
        // Only headers present in the response replace the stored values; a missing header leaves
        // the old value in place.
        response.header("Token")?.let { userSession.setToken(it) }
        response.header("Beaker-Token")?.let { userSession.setBeakerToken(it) }
        return response
    }
}
