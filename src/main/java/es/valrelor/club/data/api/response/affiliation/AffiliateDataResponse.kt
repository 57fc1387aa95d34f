package es.valrelor.club.data.api.response.affiliation

import i4.c_2

/**
 * Each of the affiliate's date, code and centre may be absent, so all three are nullable.
 */
data class AffiliateDataResponse(
    @c_2("fechaAfiliado") val dateAffiliate: String?,
    @c_2("codAfiliado") val codeAffiliate: String?,
    @c_2("centroAfiliado") val centerAffiliate: String?
)
