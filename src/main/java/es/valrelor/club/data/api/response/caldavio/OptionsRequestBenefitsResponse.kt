/*
 * Gson model of an option group whose options key fills a nullable checks list.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

data class OptionsRequestBenefitsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("options") val checks: List<ChecksOptionRequestReponse>?
)
