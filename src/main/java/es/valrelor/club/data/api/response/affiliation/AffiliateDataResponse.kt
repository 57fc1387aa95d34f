/*
 * Gson model of affiliate details; every field is nullable, so a JSON key that is absent leaves
 * its field null.
 */
package es.valrelor.club.data.api.response.affiliation

import com.google.gson.annotations.SerializedName

data class AffiliateDataResponse(
    @SerializedName("fechaAfiliado") val dateAffiliate: String?,
    @SerializedName("codAfiliado") val codeAffiliate: String?,
    @SerializedName("centroAfiliado") val centerAffiliate: String?
)
