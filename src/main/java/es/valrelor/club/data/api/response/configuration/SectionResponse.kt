package es.valrelor.club.data.api.response.configuration

import com.google.gson.annotations.SerializedName

/**
 * Modelo de datos de una Sección
 */
data class SectionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String?,
    @SerializedName("options") val options: List<SectionResponse>?
)
