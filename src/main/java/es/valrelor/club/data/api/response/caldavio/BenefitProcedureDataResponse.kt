package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * Holds the request identifier read from the "solicitud" key, possibly null.
 */
data class BenefitProcedureDataResponse(
    @c_2("solicitud") val idProcedureBenefit: String?
)
