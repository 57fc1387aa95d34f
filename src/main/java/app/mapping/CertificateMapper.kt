/*
 * Turns certificate query responses into certificate models and download file data, copying each
 * field directly.
 */
package app.mapping

import es.valrelor.club.data.api.response.queryrequest.DownloadCertificateDataResponse
import es.valrelor.club.data.api.response.queryrequest.QueryRequestCertificatesResponse
import es.valrelor.club.data.api.response.queryrequest.QueryRequestResponse

import certificate.DownloadCertificateData
import certificate.Certificate

fun DownloadCertificateDataResponse.toCertificateFile(): DownloadCertificateData {
    return DownloadCertificateData(
        this.filename,
        this.file
    )
}
fun QueryRequestCertificatesResponse.toCertificate(): Certificate {
    return (Certificate(
        code = this.code,
        title = this.title,
        date = this.date
    ))
}
/**
 * A null data list yields an empty list; otherwise each entry is converted in order through
 * toCertificate.
 */
fun QueryRequestResponse.toCertificates(): List<Certificate> {
    return (this.data?.map { it.toCertificate() } ?: mutableListOf())
}
