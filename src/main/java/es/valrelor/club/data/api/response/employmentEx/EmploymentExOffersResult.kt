/*
 * Describes one job offer as nine string fields parsed by Gson, which accepts each key either
 * capitalized or with a lower-case first letter.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

/**
 * PuestoTrabajo is the one key whose alternate, puesto, is a different word; counts and codes such
 * as PuestosOfertados and CodOferta stay strings, so callers convert them when they need numbers.
 */
data class EmploymentExOffersResult(
    @SerializedName(value = "PuestoTrabajo", alternate = ["puesto"])
    val position: String,
    @SerializedName(value = "TipoEmpresa", alternate = ["tipoEmpresa"])
    val typeCompany: String,
    @SerializedName(value = "FechaIni", alternate = ["fechaIni"])
    val startDate: String,
    @SerializedName(value = "FechaFin", alternate = ["fechaFin"])
    val endDate: String,
    @SerializedName(value = "RestoVisual", alternate = ["restoVisual"])
    val visualRest: String,
    @SerializedName(value = "Provincia", alternate = ["provincia"])
    val province: String,
    @SerializedName(value = "PuestosOfertados", alternate = ["puestosOfertados"])
    val numberPosts: String,
    @SerializedName(value = "CodPuesto", alternate = ["codPuesto"])
    val codePosition: String,
    @SerializedName(value = "CodOferta", alternate = ["codOferta"])
    val codeOffer: String
)
