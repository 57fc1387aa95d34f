/*
 * Describes one maintenance window, read by Gson, along with the alert text to show for it.
 */
package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

/**
 * Date, start and end stay raw strings, and nothing here parses them.
 */
data class DayMaintenanceResponse(
    @SerializedName("date")
    val day: String,
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String,
    @SerializedName("alertTitle")
    val alertTitle: String,
    @SerializedName("alertMessage")
    val alertMessage: String
)
