/*
 * Gson model of one filter, with its id and title and the options read from "select_values".
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class FiltersResponse (
    @SerializedName("select_values")
    val selectValues: List<FilterDataResponse>,
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String
)
