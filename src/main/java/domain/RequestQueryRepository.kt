package domain

import certificate.DownloadCertificateData
import certificate.QueryRequestData
import common.Result
import models.PersonalAttentionServicesResponse
import params.DownloadCertificateParams
import params.QueryRequest

/** The query request calls (RequestQueryRepositoryImpl). */
interface RequestQueryRepository {
    suspend fun getQueryRequests(queryRequest: QueryRequest): Result<QueryRequestData>
    suspend fun getQueryRequestTypes(): Result<PersonalAttentionServicesResponse>
    suspend fun downloadCertificate(downloadCertificateParams: DownloadCertificateParams): Result<DownloadCertificateData>
}
