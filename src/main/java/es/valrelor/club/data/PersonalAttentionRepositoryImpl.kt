/*
 * Wraps the personal attention endpoints of ApiService and turns each HTTP response or thrown
 * exception into a Result, so callers get a Result instead of a raw response or an exception.
 * Fetching maps the returned items to selector models. Posting a request reads a status code from
 * the response body before deciding success.
 */
package es.valrelor.club.data

import app.api.ApiService
import attention.PersonalAttentionResponse
import common.Result
import es.valrelor.club.data.api.response.ErrorResponse
import app.mapper.SelectorItemMapper
import models.PersonalAttentionServicesResponse
import domain.PersonalAttentionRepository
import request.PersonalAttentionRequest

class PersonalAttentionRepositoryImpl(
    val apiService: ApiService
) : PersonalAttentionRepository {
    override suspend fun getPersonalAttentionServices(): Result<PersonalAttentionServicesResponse> {
        return try {
            val response = apiService.getPersonalAttentionServices()
            if (response.isSuccessful) {
                // If the body or its items is null, the !! throws, and the catch below turns that
                // into an Error with the exception's message.
                val items = SelectorItemMapper.toSelectorItemModels(response.body()?.items!!)
                Result.Success(PersonalAttentionServicesResponse(items))
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    override suspend fun requestPersonalAttentionServices(personalAttentionRequest: PersonalAttentionRequest): Result<PersonalAttentionResponse> {
        return try {
            val response = apiService.postPersonalAttentionServices(personalAttentionRequest)
            if (response.isSuccessful) {
                // An HTTP success alone is not enough here. A body without an error object falls
                // back to an Error carrying the HTTP status message.
                val error: ErrorResponse? = response.body()?.error
                // An error code of "0" means the request was accepted
                error?.let {
                    if (it.idError == "0") {
                        Result.Success(PersonalAttentionResponse(it.message))
                    } else {
                        Result.Error(it.message)
                    }
                } ?: Result.Error(response.message())
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

}
