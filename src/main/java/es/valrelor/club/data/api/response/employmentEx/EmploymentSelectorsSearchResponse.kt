/*
 * Gson model of the employment selector search reply: a subscription flag and its filters, an
 * error object, a message and the list of selectable filters.
 */
package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import com.google.gson.annotations.SerializedName

data class EmploymentSelectorsSearchResponse(
    @SerializedName("active_suscription")
    val activeSuscription: Boolean,
    @SerializedName("Error")
    var error: ErrorResponse,
    @SerializedName("suscription_filters")
    var suscriptionFilters: FiltersSuscriptedResponse,
    @SerializedName(value = "data", alternate = ["Data"])
    var filters: List<FiltersResponse>,
    @SerializedName("msg")
    var msg: String,
)
