/*
 * Envelope whose Error and data objects are both nullable, so either may be missing from the JSON.
 */
package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import com.google.gson.annotations.SerializedName

data class DateUpdateCVResponse (
    @SerializedName("Error")
    var error: ErrorResponse?,
    @SerializedName("data")
    var data: DateUpdateCVDataResponse?
    )
