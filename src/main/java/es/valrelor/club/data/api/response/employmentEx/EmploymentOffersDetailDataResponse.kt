/*
 * Holds the detail of one employment offer as Gson reads it from a JSON object, with one string
 * per field. Each property takes its capitalized key and also a lower-camel alternate, so payloads
 * that use either casing fill the same fields. The position property instead takes the shorter key
 * Puesto as its alternate. Nothing here parses or checks the values.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

/**
 * Every value stays as raw text, including dates, codes and the counts of offered, current and
 * filled posts, so callers must convert it themselves. A key missing from the JSON leaves its
 * property null. When Gson writes this class out, it uses only the first, capitalized name of each
 * annotation.
 */
data class EmploymentOffersDetailDataResponse(
    @SerializedName("PuestoTrabajo", alternate = ["Puesto"]) val position: String?,
    @SerializedName("TipoEmpresa", alternate = ["tipoEmpresa"]) val typeCompany: String?,
    @SerializedName("FechaIni", alternate = ["fechaIni"]) val startDate: String?,
    @SerializedName("FechaFin", alternate = ["fechaFin"]) val endDate: String?,
    @SerializedName("RestoVisual", alternate = ["restoVisual"]) val visualRest: String?,
    @SerializedName("Provincia", alternate = ["provincia"]) val province: String?,
    @SerializedName(
        "PuestosOfertados",
        alternate = ["puestosOfertados"]
    ) val numberPosts: String?,
    @SerializedName("CodPuesto", alternate = ["codPuesto"]) val codePosition: String?,
    @SerializedName("Sector", alternate = ["sector"]) val sector: String?,
    @SerializedName("CodOferta", alternate = ["codOferta"]) val codeOffer: String?,
    @SerializedName(
        "PuestosVigentes",
        alternate = ["puestosVigentes"]
    ) val numberActualPosts: String?,
    @SerializedName(
        "PuestosCubiertos",
        alternate = ["puestosCubiertos"]
    ) val numberContractedPosts: String?,
    @SerializedName("CodTitulacion", alternate = ["codTitulacion"]) val studyCode: String?,
    @SerializedName("Titulacion", alternate = ["titulacion"]) val study: String?,
    @SerializedName(
        "ExpLaboral",
        alternate = ["expLaboral"]
    ) val experienceJob: String,
    @SerializedName("Observaciones", alternate = ["observaciones"]) val observations: String?,
    @SerializedName("Tareas", alternate = ["tareas"]) val tasksJob: String?,
    @SerializedName("Valorable", alternate = ["valorable"]) val valuable: String?,
    @SerializedName(
        "CondicionesOfertadas",
        alternate = ["condicionesOfertadas"]
    ) val conditions: String?,
    @SerializedName("TipoContrato", alternate = ["tipoContrato"]) val typeContract: String?,
    @SerializedName("Turno", alternate = ["turno"]) val timeJob: String?,
    @SerializedName("Salario", alternate = ["salario"]) val salary: String?
)
