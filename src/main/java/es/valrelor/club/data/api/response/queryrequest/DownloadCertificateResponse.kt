/*
 * Wraps a certificate download reply, pairing its Data payload with an Error object; error can be
 * reassigned after parsing.
 */
package es.valrelor.club.data.api.response.queryrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.club.data.api.response.ErrorResponse

data class DownloadCertificateResponse(
    @SerializedName("Data")
    val data: DownloadCertificateDataResponse,
    @SerializedName("Error")
    var error: ErrorResponse
)
