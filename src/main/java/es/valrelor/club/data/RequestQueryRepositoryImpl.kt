/*
 * Wraps the request query endpoints of ApiService: listing requests, fetching the available
 * request types and downloading a certificate. Each method maps an HTTP failure to Result.Error
 * with the status message, and passes any thrown exception whole to Result.Error. The three
 * methods decide success differently: by the body's error code, by the presence of items, or by
 * the presence of data.
 */
package es.valrelor.club.data

import app.api.ApiService
import certificate.DownloadCertificateData
import certificate.QueryRequestData
import common.Result
import es.valrelor.club.data.api.response.ErrorResponse
import es.valrelor.club.data.api.response.queryrequest.QueryRequestResponse
import app.mapper.SelectorItemMapper
import app.mapping.toCertificateFile
import app.mapping.toCertificates
import models.PersonalAttentionServicesResponse
import params.DownloadCertificateParams
import params.QueryRequest
import domain.RequestQueryRepository

class RequestQueryRepositoryImpl(
    val apiService: ApiService
) : RequestQueryRepository {
    override suspend fun getQueryRequests(queryRequest: QueryRequest): Result<QueryRequestData> {
        return try {
            val response = apiService.postSolicitudes(queryRequest)
            if (response.isSuccessful) {
                val error: ErrorResponse? =
                    response.body()?.error
                // An error code of "0" means the query succeeded
                error?.let {
                    if (it.idError == "0") {
                        // The body is cast to QueryRequestResponse so toCertificates can build the
                        // list. When idError is "0", the error message itself is dropped.
                        Result.Success(QueryRequestData((response.body() as QueryRequestResponse).toCertificates()))
                    } else {
                        Result.Error(it.message)
                    }
                } ?: Result.Error(response.message())
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(exception = e)
        }
    }

    override suspend fun getQueryRequestTypes(): Result<PersonalAttentionServicesResponse> {
        return try {
            val response = apiService.getSolicitudesTypes()
            if (response.isSuccessful) {
                // Types reuse the selector mapping and response type of the personal attention
                // services. Null items throw and land in the catch.
                val items = SelectorItemMapper.toSelectorItemModels(response.body()?.items!!)
                Result.Success(PersonalAttentionServicesResponse(items))
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(exception = e)
        }
    }

    override suspend fun downloadCertificate(downloadCertificateParams: DownloadCertificateParams): Result<DownloadCertificateData> {
        return try {
            val response = apiService.postSolicitudesDownload(downloadCertificateParams)
            if (response.isSuccessful) {
                // Here success depends on data being present, not on an error code. Without data,
                // the body's error message, possibly null, is reported.
                if (response.body()?.data != null) {
                    val certificateFile = response.body()?.data?.toCertificateFile()!!
                    Result.Success(certificateFile)
                } else {
                    Result.Error(response.body()?.error?.message)
                }
            } else {
                Result.Error(response.message())
            }
        } catch (e: Throwable) {
            Result.Error(exception = e)
        }
    }
}
