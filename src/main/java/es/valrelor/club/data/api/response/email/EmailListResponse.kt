package es.valrelor.club.data.api.response.email

import i4.c_2

/**
 * Wrapper for the email list. Unlike the entry fields, data is non-nullable.
 */
data class EmailListResponse(
    @c_2("data")
    val data: List<EmailDataResponse>
)
