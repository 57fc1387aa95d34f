/*
 * Gson model for a response that carries a single link string.
 */
package es.valrelor.club.data.api.response.recoverypassurl

import com.google.gson.annotations.SerializedName

data class RecoveryPassUrlResponse(
        @SerializedName("link")
        val link: String
)
