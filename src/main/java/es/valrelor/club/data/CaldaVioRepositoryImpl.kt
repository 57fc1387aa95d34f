/*
 * Implements the benefits-request repository by wrapping each ApiService call in a Kotlin Flow.
 * Every method follows one path: the flow block calls one service endpoint, passes the response to
 * toApiResult with a mapper that turns the payload into a model or a list of
 * SectionBenefitRequestDto, and emits that single result. A trailing catch turns any exception
 * thrown upstream into an emitted ApiResult.Error, so collectors receive an ApiResult rather than
 * an exception. The flows are cold, so no request starts until a collector subscribes, and each
 * new collection repeats the call. The class holds no state beyond the injected apiService.
 */
package es.valrelor.club.data

import app.api.ApiService
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.model.BRDocumentRequest
import app.models.ContactDataCaldaVioModel
import app.models.RequestBenefitsIDModel
import app.models.TermsUrlRequestBenefitsModel
import result.ApiResult
import network.toApiResult
import query.PreecoQuery
import app.repository.BenefitsRequestRepository as CaldaVioRepository
import app.mapping.toContactData as toModel
import app.mapping.toRequestResult as toModel
import app.mapping.toTermsUrls as toModel
import app.mapping.toSectionDto

class CaldaVioRepositoryImpl(val apiService: ApiService) : CaldaVioRepository {
    /**
     * catch only intercepts exceptions raised in the flow block above it; an exception thrown by
     * the collector while handling the emitted value is not converted and still propagates to the
     * caller.
     */
    override fun sendOptionsBRAgreement(data: Map<String, String>): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            val tikTok = apiService.postPreecoConvention(data)
            // toModel is an alias shared by three imported mappers, toContactData, toRequestResult
            // and toTermsUrls; the compiler picks the one whose receiver matches the payload type,
            // so the identical call in other methods can run a different mapper.
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun getContactDataPreeco(): Flow<ApiResult<ContactDataCaldaVioModel>> =
        flow {
            val tikTok = apiService.getPreecoContact()
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun sendOptionsBREconomicJob(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            val tikTok = apiService.postPreecoEmployment(options)
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun getTermsUrlBR(): Flow<ApiResult<TermsUrlRequestBenefitsModel>> =
        flow {
            val tikTok = apiService.getPreecoWebviews()
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun sendOptionsBREconomicStudy(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            val tikTok = apiService.postPreecoStudy(options)
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun getOptionsBREconomicStudy(): Flow<ApiResult<List<SectionBenefitRequestDto>>> =
        flow {
            val tikTok = apiService.getPreecoStudy()
            // Each element is converted separately with toSectionDto and order is kept, so an
            // empty list from the service maps to an empty list rather than an error.
            val result = tikTok.toApiResult({ it.map { o -> o.toSectionDto() } })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun sendTermsBR(
        typeBR: String,
        idProcedure: String,
        accepted: Boolean?
    ): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            // postProtection and rgpd are sent as true on every call whatever the input; only beca
            // varies, taking accepted exactly as given, including null.
            val tikTok = apiService.postPreecoLegalTerms(
                procedureId = idProcedure,
                type = typeBR,
                postProtection = true,
                rgpd = true,
                beca = accepted
            )
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun getOptionsBREconomicSocial(): Flow<ApiResult<List<SectionBenefitRequestDto>>> =
        flow {
            val tikTok = apiService.getPreecoWelfare()
            val result = tikTok.toApiResult({ it.map { o -> o.toSectionDto() } })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun sendDocumentsBR(request: BRDocumentRequest): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            val tikTok = apiService.uploadPreecoFiles(request)
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun sendOptionsBREconomicSocial(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> =
        flow {
            val tikTok = apiService.postPreecoWelfare(options)
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }

    override fun getOptionsBREconomicJob(): Flow<ApiResult<List<SectionBenefitRequestDto>>> {
        // Written with a block body and return, but it builds and behaves the same as the
        // expression-bodied methods.
        return flow {
            val tikTok = apiService.getPreecoEmployment()
            val result = tikTok.toApiResult({ it.map { o -> o.toSectionDto() } })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }
    }

    override fun sendOptionsBRMaterial(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> {
        return flow {
            val tikTok = apiService.postPreecoMaterial(options)
            val result = tikTok.toApiResult({ it.toModel() })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }
    }

    override fun getOptionsBRMaterial(): Flow<ApiResult<List<SectionBenefitRequestDto>>> =
        flow {
            val tikTok = apiService.getPreecoMaterial()
            val result = tikTok.toApiResult({ it.map { o -> o.toSectionDto() } })
            emit(result)
        }.catch { emit(ApiResult.Error(it)) }
}
