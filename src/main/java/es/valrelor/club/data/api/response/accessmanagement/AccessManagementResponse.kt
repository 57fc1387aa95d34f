package es.valrelor.club.data.api.response.accessmanagement

import i4.c_2

/**
 * Server reply to an access check; both fields are declared non-null, unlike the other responses.
 */
data class AccessManagementResponse(
    @c_2("granted") val granted: Boolean,
    @c_2("msg") val msg: String
)
