package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * One selectable option; the JSON "value" key is read into id.
 */
data class ChecksOptionRequestReponse(
    @c_2("value") val id: String?,
    @c_2("label") val label: String?
)
