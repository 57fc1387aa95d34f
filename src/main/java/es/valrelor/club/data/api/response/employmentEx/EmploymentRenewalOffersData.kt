/*
 * Maps one renewal demand entry, reading its number, name, limit date and type as raw text from
 * capitalized keys only.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class EmploymentRenewalOffersData (
        @SerializedName("NumDemanda") val idOffer: String,
        @SerializedName("Nombre") val name: String,
        @SerializedName("FechaLimite") val limitDate: String,
        @SerializedName("TipoDemanda") val type: String
)
