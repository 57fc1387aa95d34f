/*
 * Passes its params straight to the repository's downloadCertificate and returns that call's
 * result unchanged. Being suspend, it must run inside a coroutine.
 */
package usecase

import certificate.DownloadCertificateData
import certificate.QueryRequestData
import domain.RequestQueryRepository
import es.valrelor.club.core.plataform.BaseParamsUseCase
import models.PersonalAttentionServicesResponse
import params.DownloadCertificateParams
import params.QueryRequest

/**
 * Downloads the certificate of one request.
 */
class DownloadCertificateUseCase(private val repository: RequestQueryRepository) : BaseParamsUseCase<DownloadCertificateData, DownloadCertificateParams>() {
    /**
     * Declared as an operator, so callers write useCase(params).
     */
    override suspend operator fun invoke(params: DownloadCertificateParams) = repository.downloadCertificate(params)
}
