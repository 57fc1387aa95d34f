/*
 * Gson model of one selectable option, which maps its value key to id.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

data class ChecksOptionRequestReponse(
    @SerializedName("value") val id: String?,
    @SerializedName("label") val label: String?
)
