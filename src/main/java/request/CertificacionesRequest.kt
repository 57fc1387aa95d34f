/*
 * Gson body pairing a certificate's file with its code; both are nullable.
 */
package request

import com.google.gson.annotations.SerializedName

data class CertificacionesRequest(
    @SerializedName("certificateFile")
    val certificateFile: String?,
    @SerializedName("certificateCode")
    val certificateCode: String?
)
