/*
 * Gson model holding the procedure identifier sent under the solicitud key.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

data class BenefitProcedureDataResponse(
    @SerializedName("solicitud") val idProcedureBenefit: String?
)
