package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

data class SelectorItemResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?
)
