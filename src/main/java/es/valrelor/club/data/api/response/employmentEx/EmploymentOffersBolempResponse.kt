/*
 * Pairs the status result, read from either Data or data, with an Error object; both are declared
 * non-null.
 */
package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import com.google.gson.annotations.SerializedName

data class EmploymentOffersBolempResponse (
    @SerializedName(value = "Data", alternate = ["data"])
    val data: EmploymentExOffersBolempResult,
    @SerializedName("Error")
    var error: ErrorResponse
)
