/*
 * Gson body with a certificate code and file, using the same keys as CertificacionesRequest.
 */
package request

import com.google.gson.annotations.SerializedName

data class OphthalmologicalCertRequest(
    @SerializedName("certificateCode")
    val certificateCode: String?,
    @SerializedName("certificateFile")
    val certificateFile: String?
)
