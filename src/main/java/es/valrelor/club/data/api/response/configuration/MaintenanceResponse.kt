/*
 * Wraps a list of maintenance days under the JSON key days.
 */
package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

data class MaintenanceResponse(
    @SerializedName("days")
    val days: List<DayMaintenanceResponse>
)
