package es.valrelor.club.data.api.response.direction

import com.google.gson.annotations.SerializedName

/**
 * Lista de direcciones
 */
data class DirectionsListResponse(
    @SerializedName("data") val data: List<DirectionDataResponse>
)
