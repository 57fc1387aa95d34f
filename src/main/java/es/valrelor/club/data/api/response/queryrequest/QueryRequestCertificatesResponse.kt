/*
 * Describes one request: its Codigo code, its TipoSolicitud kept in title, and its FechaSolicitud
 * date kept as raw text.
 */
package es.valrelor.club.data.api.response.queryrequest

import com.google.gson.annotations.SerializedName

data class QueryRequestCertificatesResponse(
        @SerializedName("Codigo")
        var code: String,
        @SerializedName("TipoSolicitud")
        val title: String,
        @SerializedName("FechaSolicitud")
        val date: String
)
