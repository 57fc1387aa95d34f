/*
 * Wraps the JSON "data" array, parsing each element as an EmailDataResponse.
 */
package es.valrelor.club.data.api.response.email

import com.google.gson.annotations.SerializedName

data class EmailListResponse(
    @SerializedName("data")
    val data: List<EmailDataResponse>
)
