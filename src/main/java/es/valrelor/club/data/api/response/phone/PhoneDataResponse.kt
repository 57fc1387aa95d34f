/*
 * Maps one phone entry from JSON through Gson, binding Spanish keys such as TipoTelefono and
 * Telefono to English Kotlin properties.
 */
package es.valrelor.club.data.api.response.phone

import com.google.gson.annotations.SerializedName

data class PhoneDataResponse(
    @SerializedName("TipoTelefono")
    val typePhone: String,
    @SerializedName("Observaciones")
    val observations: String?,
    @SerializedName("Telefono")
    val phone: String?,
    @SerializedName("Extension")
    val extension: String?,
    @SerializedName("Actions")
    val actions: List<String?>?

)
