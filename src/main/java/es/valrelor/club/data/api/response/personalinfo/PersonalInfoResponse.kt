/*
 * Wraps the personal data that the JSON nests under its data key.
 */
package es.valrelor.club.data.api.response.personalinfo

import com.google.gson.annotations.SerializedName

data class PersonalInfoResponse (
    @SerializedName("data") val userData: PersonalDataResponse
)
