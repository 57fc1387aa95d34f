package es.valrelor.club.data.api.response.employmentEx

import i4.c_2

/**
 * Holds only a status string, which is not interpreted here.
 */
data class EmploymentExOffersBolempResult(
    @c_2("Status")
    val status: String
)
