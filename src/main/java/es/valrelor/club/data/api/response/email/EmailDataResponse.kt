package es.valrelor.club.data.api.response.email

import i4.c_2

/**
 * One email entry. Only typeEmail is non-nullable, so email and actions may be absent.
 */
data class EmailDataResponse (
    @c_2("TipoCorreo")
    val typeEmail: String,
    @c_2("Email")
    val email: String?,
    @c_2("Actions")
    val actions: List<String>?
)
