package es.valrelor.club.data.api.response.direction

import com.google.gson.annotations.SerializedName

/**
 * Datos de una dirección postal
 */
data class DirectionDataResponse(
    @SerializedName("TipoDireccion") val typeDirection: String,
    @SerializedName("NombreVia") val nameStreet: String?,
    @SerializedName("NumeroVia") val numberStreet: String?,
    @SerializedName("Piso") val floor: String?,
    @SerializedName("Portal") val portal: String?,
    @SerializedName("Provincia") val province: String?,
    @SerializedName("CodigoPostal") val postalCode: String?,
    @SerializedName("Pais") val country: String?,
    @SerializedName("Poblacion") val population: String?,
    @SerializedName("TipoVia") val typeStreet: String?,
    @SerializedName("Escalera") val stair: String?,
    @SerializedName("Actions") val actions: List<String>?
)
