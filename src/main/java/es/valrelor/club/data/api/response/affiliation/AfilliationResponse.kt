/*
 * Gson wrapper whose Data key holds the affiliate details object.
 */
package es.valrelor.club.data.api.response.affiliation

import com.google.gson.annotations.SerializedName

data class AfilliationResponse(
    @SerializedName("Data") val affiliationData: AffiliateDataResponse
)
