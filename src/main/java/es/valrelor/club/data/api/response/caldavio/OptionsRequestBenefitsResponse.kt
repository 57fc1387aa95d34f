package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * Option group whose "options" list may be null rather than empty.
 */
data class OptionsRequestBenefitsResponse(
    @c_2("id") val id: String?,
    @c_2("label") val label: String?,
    @c_2("options") val checks: List<ChecksOptionRequestReponse>?
)
