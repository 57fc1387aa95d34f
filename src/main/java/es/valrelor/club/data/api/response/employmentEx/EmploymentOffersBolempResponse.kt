package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import i4.c_2

/**
 * Data accepts either key casing. Error is declared non-nullable here, unlike in
 * DateUpdateCVResponse.
 */
data class EmploymentOffersBolempResponse (
    @c_2(value = "Data", alternate = ["data"])
    val data: EmploymentExOffersBolempResult,
    @c_2("Error")
    var error: ErrorResponse
)
