package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

data class DefaultResponseMinus(
    @SerializedName("idError")
    val idError: String?,
    @SerializedName("message")
    val message: String?
)
