/*
 * Gson envelope that unwraps the Data key into a benefit procedure record.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

data class BenefitsProcedureResponse(
    @SerializedName("Data") val benefitProcedureDataResponse: BenefitProcedureDataResponse
)
