/*
 * Gson model of one selectable filter option with an id and a title.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class FilterDataResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
