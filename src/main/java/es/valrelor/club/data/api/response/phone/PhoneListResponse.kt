/*
 * Wraps the list of phone entries found under the JSON key data.
 */
package es.valrelor.club.data.api.response.phone

import com.google.gson.annotations.SerializedName

data class PhoneListResponse(
    @SerializedName("data")
    val data: List<PhoneDataResponse>
)
