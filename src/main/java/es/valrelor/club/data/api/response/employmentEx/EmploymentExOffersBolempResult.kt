/*
 * Holds only the Status string read from the Bolemp response's data object.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class EmploymentExOffersBolempResult(
    @SerializedName("Status")
    val status: String
)
