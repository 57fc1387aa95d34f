/*
 * Wraps a renewal reply: an Error block plus one optional renewal entry, which is read from either
 * Data or data.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName
import es.valrelor.club.data.api.response.ErrorResponse

data class EmploymentRenewalOffersDataResponse(
        @SerializedName("Data", alternate = ["data"]) val data: EmploymentRenewalOffersData?,
        @SerializedName("Error") val error: ErrorResponse
)
