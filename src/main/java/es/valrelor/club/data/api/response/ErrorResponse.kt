package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The error block of a 2xx reply: idError "0" means the request was accepted.
 */
data class ErrorResponse(
    @SerializedName("idError")
    val idError: String?,
    @SerializedName("message")
    val message: String?
)
