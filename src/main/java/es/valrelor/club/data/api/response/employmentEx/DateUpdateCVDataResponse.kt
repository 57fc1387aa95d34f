/*
 * Carries a single date string read from the JSON key Fecha.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class DateUpdateCVDataResponse (
    @SerializedName("Fecha")
    var dateUpdate: String

    )
