package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

/**
 * Mensaje de avisos de la configuración
 */
data class WarningMaintenanceResponse(
    @SerializedName("message") val message: String,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("startHour") val startHour: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("endHour") val endHour: String?
)
