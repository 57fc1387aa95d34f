package es.valrelor.club.data.api.response.employmentEx

import es.valrelor.club.data.api.response.ErrorResponse
import i4.c_2

/**
 * Both error and data are nullable, so callers must check each one.
 */
data class DateUpdateCVResponse (
    @c_2("Error")
    var error: ErrorResponse?,
    @c_2("data")
    var data: DateUpdateCVDataResponse?
    )
