/*
 * Wraps the API service calls for four affiliation procedures: the ophthalmological certificate,
 * certifications, visual conditions and card renewal. Each has a reasons fetch and a submission.
 * Reasons fetches map the response items through SelectorItemMapper into a
 * PersonalAttentionServicesResponse. Submissions read the outcome from the error object in the
 * response body. Every method returns a Result instead of throwing: a failed HTTP status, an
 * unusable body or a thrown exception becomes Result.Error carrying a message. The class keeps no
 * state beyond the injected service, so calls can come in any order.
 */
package es.valrelor.club.data

import app.api.ApiService
import app.mapper.SelectorItemMapper
import message.RequestMessage
import domain.ClubRepository
import common.Result
import models.PersonalAttentionServicesResponse
import request.CardRenewalRequest
import request.CertificacionesRequest
import request.OphthalmologicalCertRequest
import request.VisualConditionsRequest

class ManagementAffiliationRepositoryImpl(
    private val apiService: ApiService
) : ClubRepository {

    //region Ophthalmological Cert.
    override suspend fun getOphthalmologicalCertReasons(): Result<PersonalAttentionServicesResponse> =
        try {
            //1. Service call
            val response = apiService.getOphthalmologyReasons()

            //2. Success
            if (response.isSuccessful) {
                // If the body or its items are null, the !! throws a NullPointerException before
                // Result.Success is built; the catch below turns that into Result.Error.
                val result = PersonalAttentionServicesResponse(
                    response.body()?.items?.let {
                        SelectorItemMapper
                            .toSelectorItemModels(
                                it
                            )
                    }!!
                )
                Result.Success(result)
            } else {
                //3. Error
                Result.Error(response.message())
            }
        }
        //4. Error
        catch (t: Throwable) {
            // This covers network and parsing failures as well as the !! above. Throwable.message
            // may be null, so the Error can carry no text.
            Result.Error(t.message)
        }



    override suspend fun requestOphthalmologicalCert(request: OphthalmologicalCertRequest): Result<RequestMessage> {
        try {
            val result = apiService.postOphthalmologyCertificate(request)

            if (result.isSuccessful) {
                // An HTTP success is not enough; the service reports the real outcome in
                // body.error. A missing body or a missing error object both fall through to an
                // Error holding the HTTP status message.
                val error = result.body()?.error
                if (error != null)
                    // The match is an exact string comparison: idError "0" yields Success with the
                    // server's message as the RequestMessage, while "1", or even "00", yields
                    // Error with that same message.
                    if (error.idError == "0")
                        return Result.Success(RequestMessage(error.message))
                    else
                        return Result.Error(error.message)
                else
                    return Result.Error(result.message())
            } else {
                // For a non-2xx status, such as 500, the result carries the HTTP reason phrase and
                // the body is never read.
                return Result.Error(result.message())
            }

        } catch (e: Throwable) {
            return Result.Error(e.message)
        }
    }
    //endregion

    // get apiService

    fun getApiService(): ApiService {
        // Returns the same injected instance, so callers can reach the API directly without the
        // Result wrapping used here.
        return apiService
    }

    // region Certifications

    override suspend fun requestCertifications(request: CertificacionesRequest): Result<RequestMessage> {
        try {
            // Follows the same outcome rules as requestOphthalmologicalCert: only idError "0" in
            // the body's error object counts as success.
            val result = apiService.postCertificaciones(request)
            if (result.isSuccessful) {
                val error = result.body()?.error
                return if (error != null)
                    if (error.idError == "0")
                        Result.Success(RequestMessage(error.message))
                    else
                        Result.Error(error.message)
                else
                    Result.Error(result.message())
            } else {
                return Result.Error(result.message())
            }

        } catch (e: Throwable) {
            return Result.Error(e.message)
        }
    }

    override suspend fun getCertificationsReasons(): Result<PersonalAttentionServicesResponse> =
        try {
            val response = apiService.getCertificacionesReasons()
            if (response.isSuccessful) {
                // Maps the reasons the same way as for the ophthalmological certificate, so a null
                // items list also ends in Result.Error through the catch.
                val result = PersonalAttentionServicesResponse(
                    response.body()?.items?.let {
                        SelectorItemMapper
                            .toSelectorItemModels(
                                it
                            )
                    }!!
                )
                Result.Success(result)
            } else
                Result.Error(response.message())
        } catch (t: Throwable) {
            Result.Error(t.message)
        }

    //endregion

    //region Visual Conditions

    override suspend fun getVisualConditionsReasons(): Result<PersonalAttentionServicesResponse> =
        try {
            val response = apiService.getVisualConditionsReasons()
            if (response.isSuccessful) {
                val result =
                    PersonalAttentionServicesResponse(response.body()?.items?.let {
                        SelectorItemMapper.toSelectorItemModels(it)
                    }!!)
                Result.Success(result)
            } else
                Result.Error(response.message())
        } catch (t: Throwable) {
            Result.Error(t.message)
        }

    override suspend fun requestVisualConditions(request: VisualConditionsRequest): Result<RequestMessage> {
        try {
            // Unlike the reasons fetch above, a successful response here still depends on
            // body.error.idError being "0".
            val result = apiService.postVisualConditions(request)
            if (result.isSuccessful) {
                val error = result.body()?.error
                return if (error != null)
                    if (error.idError == "0")
                        Result.Success(RequestMessage(error.message))
                    else
                        Result.Error(error.message)
                else
                    Result.Error(result.message())
            } else {
                return Result.Error(result.message())
            }

        } catch (e: Throwable) {
            return Result.Error(e.message)
        }
    }

    //endregion

    //region Card Renewal

    override suspend fun requestCardRenewal(request: CardRenewalRequest): Result<RequestMessage> {
        try {
            // Any idError other than "0", including an empty string, gives Result.Error with the
            // server's message.
            val result = apiService.postCarnetRenewal(request)
            if (result.isSuccessful) {
                val error = result.body()?.error
                return if (error != null)
                    if (error.idError == "0")
                        Result.Success(RequestMessage(error.message))
                    else
                        Result.Error(error.message)
                else
                    Result.Error(result.message())
            } else {
                return Result.Error(result.message())
            }

        } catch (e: Throwable) {
            return Result.Error(e.message)
        }
    }

    override suspend fun getCardRenewalReasons(): Result<PersonalAttentionServicesResponse> =
        try {
            val response = apiService.getCarnetRenewalReasons()
            if (response.isSuccessful) {
                val result =
                    PersonalAttentionServicesResponse(response.body()?.items?.let {
                        SelectorItemMapper.toSelectorItemModels(it)
                    }!!
                    )
                Result.Success(result)
            } else
                Result.Error(response.message())
        } catch (t: Throwable) {
            Result.Error(t.message)
        }
    //endregion

}
