/*
 * Request body carrying one country code, named codPais in its Gson JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ForeignMunicipalitiesRequest(
    @SerializedName("codPais")
    val countryCode: String
)
