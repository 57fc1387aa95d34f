package es.valrelor.club.data.api.response.caldavio

import i4.c_2

/**
 * Contact details for a benefit request; every field is nullable, including the tutor fields used
 * for a representative.
 */
data class ContactDataBenefitsResponseResponse(
    @c_2("fullname") val fullname: String?,
    @c_2("documento") val document: String?,
    @c_2("domicilio") val address: String?,
    @c_2("poblacion") val population: String?,
    @c_2("provincia") val province: String?,
    @c_2("telefono") val phone: String?,
    @c_2("email") val email: String?,
    @c_2("cd_afiliado") val cd_afiliado: String?,
    @c_2("tutor_ape1") val tutor_lastame_1: String?,
    @c_2("tutor_ape2") val tutor_lastname_2: String?,
    @c_2("tutor_name") val tutor_name: String?,
    @c_2("tutor_doc") val tutor_doc: String?,
    @c_2("tutor_type_repr") val tutor_type_repr: String?
)
