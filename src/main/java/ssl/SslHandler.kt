package ssl

import android.content.Context

/**
 * Holds the client certificate material (PEM, PKCS#12 and its password) that the network module
 * hands over.
 */
class SslHandler(
    private val context: Context,
    private val pemFile: String,
    private val certFile: String,
    private val certPass: String,
    private val enabled: Boolean
)
