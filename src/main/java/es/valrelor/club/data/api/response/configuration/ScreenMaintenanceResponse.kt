/*
 * Ties a screen name to its maintenance days, and ConfigurationResponse holds a list of these.
 */
package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

data class ScreenMaintenanceResponse(
    @SerializedName("screen")
    val screen: String,
    @SerializedName("days")
    val days: List<DayMaintenanceResponse>
)
