package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @SerializedName(value = "error", alternate = ["Error"])
    val error: ErrorResponse
)
