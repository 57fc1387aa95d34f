package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import i4.c_2

/**
 * Offer list together with subscription state. Only Data accepts two key casings. The other keys
 * match only exactly as written.
 */
data class EmploymentOffersDataResponse(
    @c_2(value = "Data", alternate = ["data"])
    val items: List<EmploymentExOffersResult>,
    @c_2("active_suscription")
    val activeSuscription: Boolean,
    @c_2("Error")
    var error: ErrorResponse,
    @c_2("suscription_filters")
    var suscriptionFilters: FiltersSuscriptedResponse,
    @c_2("msg")
    var msg: String,
)
