package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON body of a failed response (any non-2xx status).
 */
data class ServerError(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String
)
