/*
 * Gson model that reads the request identifier from the solicitud key.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

data class DataRequestBenefitsResponse(
    @SerializedName("solicitud") val id: String?
)
