/*
 * Holds a certificate's file name and content, read from the JSON keys Filename and File.
 */
package es.valrelor.club.data.api.response.queryrequest

import com.google.gson.annotations.SerializedName

data class DownloadCertificateDataResponse(
    @SerializedName("Filename")
    var filename: String,
    @SerializedName("File")
    val file: String
)
