package domain

import common.Result
import message.RequestMessage
import models.PersonalAttentionServicesResponse
import request.CardRenewalRequest
import request.CertificacionesRequest
import request.OphthalmologicalCertRequest
import request.VisualConditionsRequest

/** The affiliation management calls (ManagementAffiliationRepositoryImpl). */
interface ClubRepository {
    suspend fun getOphthalmologicalCertReasons(): Result<PersonalAttentionServicesResponse>
    suspend fun requestOphthalmologicalCert(request: OphthalmologicalCertRequest): Result<RequestMessage>
    suspend fun getCertificationsReasons(): Result<PersonalAttentionServicesResponse>
    suspend fun requestCertifications(request: CertificacionesRequest): Result<RequestMessage>
    suspend fun getVisualConditionsReasons(): Result<PersonalAttentionServicesResponse>
    suspend fun requestVisualConditions(request: VisualConditionsRequest): Result<RequestMessage>
    suspend fun getCardRenewalReasons(): Result<PersonalAttentionServicesResponse>
    suspend fun requestCardRenewal(request: CardRenewalRequest): Result<RequestMessage>
}
