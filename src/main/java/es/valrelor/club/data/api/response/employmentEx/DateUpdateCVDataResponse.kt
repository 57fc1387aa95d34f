package es.valrelor.club.data.api.response.employmentEx

import i4.c_2

/**
 * Date of the last CV update, kept exactly as the string received.
 */
data class DateUpdateCVDataResponse (
    @c_2("Fecha")
    var dateUpdate: String

    )
