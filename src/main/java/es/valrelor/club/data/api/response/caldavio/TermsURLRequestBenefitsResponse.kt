/*
 * Holds three document links that Gson reads from a benefits terms reply.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

/**
 * Each link is nullable, so callers must handle a missing key or a JSON null.
 */
data class TermsURLRequestBenefitsResponse(
    @SerializedName("condiciones_uso_responsable")
    val conditionsUrl: String?,
    @SerializedName("condiciones_uso_responsable_convenio")
    val conditionsConvenioUrl: String?,
    @SerializedName("consentimiento_tratamiento_datos")
    val dataTreatmentUrl: String?
)
