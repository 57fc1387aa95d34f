/*
 * Turns the employment endpoints of ApiService into Result values for the domain layer. Each
 * method makes one API call and first checks HTTP success. Most then read the body's error block
 * and, on success, map the body to a domain type with one of the imported mapping functions. Any
 * thrown exception becomes Result.Error carrying that exception's message. The methods share no
 * state besides apiService and need no particular call order.
 */
package es.valrelor.club.data

import app.api.ApiService
import common.Result
import app.employment.dto.CurriculumDto
import app.employment.dto.DateUpdateCVDto
import app.employment.dto.EmploymentOffersBolempDto
import app.employment.dto.EmploymentOffersDto
import app.employment.dto.EmploymentOffersFiltersDto
import app.employment.dto.ReSubscribeDto
import app.employment.dto.SubscribeDto
import es.valrelor.club.data.api.response.employmentEx.DateUpdateCVResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDetailResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentRenewalOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchRequest
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchResponse
import app.mapping.toDateUpdateCv
import app.mapping.toOfferDetail
import app.mapping.toOffersList
import app.mapping.toRenewalOffers
import app.mapping.toSearchFilters
import app.employment.EmploymentRenewalOffers
import app.employment.OfferDetail
import app.employment.SimpleResult
import domain.EmploymentExRepository

// The API reports success with an idError of "0"; a missing error block is treated as a failure.
class EmploymentExRepositoryImpl(val apiService: ApiService) : EmploymentExRepository {

    /**
     * Reports the status flag in the response's data block as a Boolean.
     */
    override suspend fun getEmploymentOffersBolemp(): Result<Boolean> {
        return try {
            val response = apiService.getEmploymentBolemp()
            if (response.isSuccessful) {
                // A null body also yields a null error, so an empty 2xx reply falls into the
                // failure branch with response.message() rather than being treated as success.
                val error = response.body()?.error
                if (error == null) {
                    Result.Error(response.message())
                } else if (error.idError == "0") {
                    // Only "S" gives true. "N", any other string, and a missing data block or
                    // status all give false, so a false result cannot tell an explicit "N" from
                    // absent data.
                    val boolean = when (response.body()?.data?.status) {
                        "S" -> {
                            true
                        }
                        "N" -> {
                            false
                        }
                        else -> {
                            false
                        }
                    }
                    Result.Success(boolean)
                } else {
                    Result.Error(error.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            // Catching Throwable also catches errors raised inside the try, such as the failed
            // casts in the other methods. e.message can be null, so callers may receive an Error
            // without text.
            Result.Error(e.message)
        }
    }

    /**
     * Sends the dto and wraps the server's own message in SimpleResult on success. For example,
     * idError "0" gives Success(SimpleResult(message)), while idError "7" gives Error(message).
     * updateCurriculum, reSubscribe and subscribe follow the same shape.
     */
    override suspend fun setEmploymentOffersBolemp(dto: EmploymentOffersBolempDto): Result<SimpleResult> {
        return try {
            val response = apiService.sendEmploymentBolemp(dto)
            if (response.isSuccessful) {
                // Here the error block doubles as the success payload, because its message is what
                // the caller gets back.
                val result = response.body()?.error
                if (result == null) {
                    Result.Error(response.message())
                } else if (result.idError == "0") {
                    Result.Success(SimpleResult(result.message))
                } else {
                    Result.Error(result.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    override suspend fun getDateUpdateCV(): Result<DateUpdateCVDto> {
        return try {
            val response = apiService.getEmploymentCurriculum()
            if (response.isSuccessful) {
                val error = response.body()?.error
                if (error == null) {
                    Result.Error(response.message())
                } else if (error.idError == "0") {
                    // Reaching this branch means body() was non-null, since error was read from
                    // it. The cast then assumes the endpoint's body type is DateUpdateCVResponse;
                    // any other type throws and is turned into Result.Error by the catch.
                    Result.Success((response.body() as DateUpdateCVResponse).toDateUpdateCv())
                } else {
                    Result.Error(error.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Unlike the other methods, this one never inspects an error block, so every HTTP-successful
     * reply is mapped to filters.
     */
    override suspend fun getEmploymentFilters(): Result<EmploymentOffersFiltersDto> {
        return try {
            val response = apiService.getEmploymentSearchSubscribe()
            if (response.isSuccessful) {
                // If the body is null, the non-null cast throws. The catch below then converts
                // that into Result.Error instead of a Success.
                Result.Success((response.body() as EmploymentSelectorsSearchResponse).toSearchFilters())
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Posts the curriculum. The outcome depends only on idError, and no data from the body beyond
     * the message is kept.
     */
    override suspend fun updateCurriculum(curriculum: CurriculumDto): Result<SimpleResult> {
        return try {
            val response = apiService.postEmploymentCurriculum(curriculum)
            if (response.isSuccessful) {
                val result = response.body()?.error
                if (result == null) {
                    Result.Error(response.message())
                } else if (result.idError == "0") {
                    Result.Success(SimpleResult(result.message))
                } else {
                    Result.Error(result.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Passes the offer code unchanged to getEmploymentOffer. On idError "0" the whole body is
     * converted by toOfferDetail.
     */
    override suspend fun getEmploymentOffersDetail(code: String): Result<OfferDetail> {
        return try {
            val response = apiService.getEmploymentOffer(code)
            if (response.isSuccessful) {
                val error = response.body()?.error
                if (error == null) {
                    Result.Error(response.message())
                } else if (error.idError == "0") {
                    // The cast to EmploymentOffersDetailResponse assumes this endpoint's body
                    // type. A mismatch ends in the catch as an Error.
                    Result.Success((response.body() as EmploymentOffersDetailResponse).toOfferDetail())
                } else {
                    Result.Error(error.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Sends the selector request to searchEmployment and maps a successful body to an
     * EmploymentOffersDto through toOffersList.
     */
    override suspend fun subscribeOffersSelector(request: EmploymentSelectorsSearchRequest): Result<EmploymentOffersDto> {
        return try {
            val response = apiService.searchEmployment(request)
            if (response.isSuccessful) {
                val error = response.body()?.error
                if (error == null) {
                    Result.Error(response.message())
                } else if (error.idError == "0") {
                    // The full body, not just its data, is handed to toOffersList after the cast.
                    Result.Success((response.body() as EmploymentOffersDataResponse).toOffersList())
                } else {
                    Result.Error(error.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Posts the resubscription dto. The result is SimpleResult with the server message only when
     * idError is "0".
     */
    override suspend fun reSubscribe(resubscribe: ReSubscribeDto): Result<SimpleResult> {
        return try {
            val response = apiService.postEmploymentResubscribe(resubscribe)
            if (response.isSuccessful) {
                val result = response.body()?.error
                if (result == null) {
                    Result.Error(response.message())
                } else if (result.idError == "0") {
                    Result.Success(SimpleResult(result.message))
                } else {
                    Result.Error(result.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * The whole list goes out in one request, so the call succeeds or fails for all entries
     * together. An empty list is sent as-is.
     */
    override suspend fun subscribe(list: List<SubscribeDto>): Result<SimpleResult> {
        return try {
            val response = apiService.postEmploymentSubscribe(list)
            if (response.isSuccessful) {
                val result = response.body()?.error
                if (result == null) {
                    Result.Error(response.message())
                } else if (result.idError == "0") {
                    Result.Success(SimpleResult(result.message))
                } else {
                    Result.Error(result.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }

    /**
     * Loads the current subscriptions and converts them into EmploymentRenewalOffers.
     */
    override suspend fun getEmploymentSubscribe(): Result<EmploymentRenewalOffers> {
        return try {
            val response = apiService.getEmploymentSubscribe()
            if (response.isSuccessful) {
                val error = response.body()?.error
                if (error == null) {
                    Result.Error(response.message())
                } else if (error.idError == "0") {
                    // The cast and toRenewalOffers run only after idError "0" is confirmed. A body
                    // of another type throws and becomes Result.Error via the catch.
                    val list = (response.body() as EmploymentRenewalOffersDataResponse).toRenewalOffers()
                    Result.Success(list)
                } else {
                    Result.Error(error.message)
                }
            } else {
                // Non-2xx replies skip body parsing entirely and report response.message().
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(e.message)
        }
    }
}
