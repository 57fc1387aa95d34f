/*
 * Wraps the tutor details that Gson reads from the JSON data key.
 */
package es.valrelor.club.data.api.response.tutor

import com.google.gson.annotations.SerializedName

data class TutorResponse(
        @SerializedName("data")
        val tutorData: TutorDataResponse
)
