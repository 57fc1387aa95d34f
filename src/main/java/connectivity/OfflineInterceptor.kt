package connectivity

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException

/**
 * Fails a call at once when the device has no network, with the exception the interactors map to
 * "no connection".
 */
class OfflineInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (manager.activeNetworkInfo?.isConnected != true) {
            throw UnknownHostException(chain.request().url.host)
        }
        return chain.proceed(chain.request())
    }
}
