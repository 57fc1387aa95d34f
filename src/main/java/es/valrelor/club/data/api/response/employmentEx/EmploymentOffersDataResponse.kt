/*
 * Gson reads the offer list from Data or data, alongside the active_suscription flag, the
 * suscription_filters object, a msg string and an Error object, all declared non-null.
 */
package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import com.google.gson.annotations.SerializedName

data class EmploymentOffersDataResponse(
    @SerializedName(value = "Data", alternate = ["data"])
    val items: List<EmploymentExOffersResult>,
    @SerializedName("active_suscription")
    val activeSuscription: Boolean,
    @SerializedName("Error")
    var error: ErrorResponse,
    @SerializedName("suscription_filters")
    var suscriptionFilters: FiltersSuscriptedResponse,
    @SerializedName("msg")
    var msg: String,
)
