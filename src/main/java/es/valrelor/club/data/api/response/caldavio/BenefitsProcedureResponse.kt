package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * Envelope whose "Data" key carries the procedure result, declared non-null.
 */
data class BenefitsProcedureResponse(
    @c_2("Data") val benefitProcedureDataResponse: BenefitProcedureDataResponse
)
