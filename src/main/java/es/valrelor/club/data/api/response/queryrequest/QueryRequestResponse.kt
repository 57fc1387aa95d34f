/*
 * Wraps a request listing reply; Data is nullable, so callers must handle a missing list alongside
 * the Error object.
 */
package es.valrelor.club.data.api.response.queryrequest

import com.google.gson.annotations.SerializedName
import es.valrelor.club.data.api.response.ErrorResponse

data class QueryRequestResponse(
    @SerializedName("Data")
    val data: List<QueryRequestCertificatesResponse>?,
    @SerializedName("Error")
    var error: ErrorResponse
)
