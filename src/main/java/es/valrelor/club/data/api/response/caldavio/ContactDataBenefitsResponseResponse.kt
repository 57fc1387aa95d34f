/*
 * Gson model of the contact details for a benefit request, including a tutor's names, document and
 * representation type. Every property is nullable, so any key absent from the JSON stays null.
 */
package es.valrelor.club.data.api.response.caldavio

import com.google.gson.annotations.SerializedName

/**
 * The property names differ from the Spanish JSON keys, and only the SerializedName values decide
 * the mapping, so renaming a property does not change what is read.
 */
data class ContactDataBenefitsResponseResponse(
    @SerializedName("fullname") val fullname: String?,
    @SerializedName("documento") val document: String?,
    @SerializedName("domicilio") val address: String?,
    @SerializedName("poblacion") val population: String?,
    @SerializedName("provincia") val province: String?,
    @SerializedName("telefono") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("cd_afiliado") val cd_afiliado: String?,
    @SerializedName("tutor_ape1") val tutor_lastame_1: String?,
    @SerializedName("tutor_ape2") val tutor_lastname_2: String?,
    @SerializedName("tutor_name") val tutor_name: String?,
    @SerializedName("tutor_doc") val tutor_doc: String?,
    @SerializedName("tutor_type_repr") val tutor_type_repr: String?
)
