package es.valrelor.club.data.api.response.affiliation

import i4.c_2

/**
 * Wraps the affiliate fields under a "Data" key, which is declared non-null.
 */
data class AfilliationResponse(
    @c_2("Data") val affiliationData: AffiliateDataResponse
)
