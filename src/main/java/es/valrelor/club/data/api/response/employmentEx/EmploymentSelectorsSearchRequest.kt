/*
 * Gson-mapped body for an employment search: five selector strings, each sent under the JSON key
 * in its SerializedName annotation, plus an optional subscription flag.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class EmploymentSelectorsSearchRequest(
    @SerializedName("PuestoTrabajo")
    val typeJob: String,
    @SerializedName("TipoEmpresa")
    val typeCompany: String,
    @SerializedName("Provincia")
    val province: String,
    @SerializedName("Formacion")
    val studies: String,
    @SerializedName("RestoVisual")
    val visualRestt: String,
    @SerializedName("Suscripcion")
    val subscripted: Boolean? = null
)
