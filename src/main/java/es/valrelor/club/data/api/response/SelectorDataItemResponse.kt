package es.valrelor.club.data.api.response

import com.google.gson.annotations.SerializedName

data class SelectorDataItemResponse(
    @SerializedName("items")
    val items: List<SelectorItemResponse>?
)
