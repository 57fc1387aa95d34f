/*
 * Declares the benefit-request operations as Flows of ApiResult, so callers collect a success or a
 * failure for each operation rather than calling the API directly. Each of the four option types
 * has a get/send pair: the get lists sections and the send posts a PreecoQuery and yields a
 * RequestBenefitsIDModel. Agreements send a plain string map instead, while documents and terms
 * take a BRDocumentRequest, or a type with a procedure id and an optional acceptance.
 */
package app.repository

import app.model.BRDocumentRequest
import app.models.ContactDataCaldaVioModel
import app.models.RequestBenefitsIDModel
import app.models.TermsUrlRequestBenefitsModel
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import kotlinx.coroutines.flow.Flow
import query.PreecoQuery
import result.ApiResult

/**
 * The benefit requests ("preeco") of the club backend: personal data, each type's options, the
 * procedure it creates, its documents and the accepted terms.
 */
interface BenefitsRequestRepository {
    fun getContactDataPreeco(): Flow<ApiResult<ContactDataCaldaVioModel>>
    fun getTermsUrlBR(): Flow<ApiResult<TermsUrlRequestBenefitsModel>>
    fun getOptionsBREconomicJob(): Flow<ApiResult<List<SectionBenefitRequestDto>>>
    fun getOptionsBREconomicStudy(): Flow<ApiResult<List<SectionBenefitRequestDto>>>
    fun getOptionsBREconomicSocial(): Flow<ApiResult<List<SectionBenefitRequestDto>>>
    fun getOptionsBRMaterial(): Flow<ApiResult<List<SectionBenefitRequestDto>>>
    /**
     * The four send methods differ only in the benefit type; each takes the options chosen from
     * the matching get method's sections.
     */
    fun sendOptionsBREconomicJob(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>>
    fun sendOptionsBREconomicStudy(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>>
    fun sendOptionsBREconomicSocial(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>>
    fun sendOptionsBRMaterial(options: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>>
    fun sendOptionsBRAgreement(data: Map<String, String>): Flow<ApiResult<RequestBenefitsIDModel>>
    fun sendDocumentsBR(request: BRDocumentRequest): Flow<ApiResult<RequestBenefitsIDModel>>
    /**
     * accepted is nullable, so a caller can leave the acceptance unset instead of sending true or
     * false.
     */
    fun sendTermsBR(typeBR: String, idProcedure: String, accepted: Boolean?): Flow<ApiResult<RequestBenefitsIDModel>>
}
