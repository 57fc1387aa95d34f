/*
 * Gson model of the filter values returned with a subscription, one string per selector, keyed in
 * lower camel case unlike the request's capitalised keys.
 */
package es.valrelor.club.data.api.response.employmentEx

import com.google.gson.annotations.SerializedName

data class FiltersSuscriptedResponse(
    @SerializedName("puesto")
    val puesto: String,
    @SerializedName("tipoEmpresa")
    val tipoEmpresa: String,
    @SerializedName("provincia")
    val provincia: String,
    @SerializedName("formacion")
    val formacion: String,
    @SerializedName("restoVisual")
    val restoVisual: String
)
