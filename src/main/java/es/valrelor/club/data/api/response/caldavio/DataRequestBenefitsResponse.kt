package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * Same "solicitud" key as BenefitProcedureDataResponse, kept as a separate type.
 */
data class DataRequestBenefitsResponse(
    @c_2("solicitud") val id: String?
)
