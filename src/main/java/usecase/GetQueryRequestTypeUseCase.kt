/*
 * Parameterless use case forwarding to the repository's getQueryRequestTypes. The result is the
 * shared selector-list response, whose types property returns its categories.
 */
package usecase

import certificate.DownloadCertificateData
import certificate.QueryRequestData
import domain.RequestQueryRepository
import es.valrelor.club.core.plataform.BaseUseCase
import models.PersonalAttentionServicesResponse
import params.DownloadCertificateParams
import params.QueryRequest

/**
 * Reads the types of request the member can query.
 */
class GetQueryRequestTypeUseCase(private val repository: RequestQueryRepository) : BaseUseCase<PersonalAttentionServicesResponse>() {
    /**
     * Nothing is cached, so each call reaches the repository again.
     */
    override suspend operator fun invoke() = repository.getQueryRequestTypes()
}
