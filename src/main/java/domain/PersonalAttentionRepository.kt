package domain

import attention.PersonalAttentionResponse
import common.Result
import models.PersonalAttentionServicesResponse
import request.PersonalAttentionRequest

/** The personal attention calls (PersonalAttentionRepositoryImpl). */
interface PersonalAttentionRepository {
    suspend fun getPersonalAttentionServices(): Result<PersonalAttentionServicesResponse>
    suspend fun requestPersonalAttentionServices(personalAttentionRequest: PersonalAttentionRequest): Result<PersonalAttentionResponse>
}
