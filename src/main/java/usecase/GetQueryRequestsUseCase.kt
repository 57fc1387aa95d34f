package usecase

import certificate.DownloadCertificateData
import certificate.QueryRequestData
import domain.RequestQueryRepository
import es.valrelor.club.core.plataform.BaseParamsUseCase
import models.PersonalAttentionServicesResponse
import params.DownloadCertificateParams
import params.QueryRequest

/**
 * Reads the requests the member made of a type in a date range.
 */
class GetQueryRequestsUseCase(private val repository: RequestQueryRepository) : BaseParamsUseCase<QueryRequestData, QueryRequest>() {
    /**
     * The dates and type reach the repository unchanged; this use case validates nothing.
     */
    override suspend operator fun invoke(params: QueryRequest) = repository.getQueryRequests(params)
}
