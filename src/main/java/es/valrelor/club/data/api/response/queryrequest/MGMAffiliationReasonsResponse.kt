/*
 * Gson model for one affiliation reason: a code paired with a title, read from lowercase JSON
 * keys.
 */
package es.valrelor.club.data.api.response.queryrequest

import com.google.gson.annotations.SerializedName

data class MGMAffiliationReasonsResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String
)
