package es.valrelor.club.data.api.response.employmentEx

import i4.c_2

/**
 * One job offer. Each field accepts either the capitalised key or its lower-camel alternate, so
 * both payload spellings map to this class. All values, including dates and numberPosts, stay
 * strings and need parsing before comparison or arithmetic.
 */
data class EmploymentExOffersResult(
    @c_2(value = "PuestoTrabajo", alternate = ["puesto"])
    val position: String,
    @c_2(value = "TipoEmpresa", alternate = ["tipoEmpresa"])
    val typeCompany: String,
    @c_2(value = "FechaIni", alternate = ["fechaIni"])
    val startDate: String,
    @c_2(value = "FechaFin", alternate = ["fechaFin"])
    val endDate: String,
    @c_2(value = "RestoVisual", alternate = ["restoVisual"])
    val visualRest: String,
    @c_2(value = "Provincia", alternate = ["provincia"])
    val province: String,
    @c_2(value = "PuestosOfertados", alternate = ["puestosOfertados"])
    val numberPosts: String,
    @c_2(value = "CodPuesto", alternate = ["codPuesto"])
    val codePosition: String,
    @c_2(value = "CodOferta", alternate = ["codOferta"])
    val codeOffer: String
)
