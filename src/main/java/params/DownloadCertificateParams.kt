/*
 * Gson body carrying one certificate code under the key "code".
 */
package params

import com.google.gson.annotations.SerializedName

data class DownloadCertificateParams(
    @SerializedName("code")
    val code: String
)
