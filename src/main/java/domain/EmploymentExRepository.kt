package domain

import app.employment.OfferDetail
import app.employment.EmploymentRenewalOffers
import app.employment.SimpleResult
import app.employment.dto.CurriculumDto
import app.employment.dto.DateUpdateCVDto
import app.employment.dto.EmploymentOffersBolempDto
import app.employment.dto.EmploymentOffersDto
import app.employment.dto.EmploymentOffersFiltersDto
import app.employment.dto.ReSubscribeDto
import app.employment.dto.SubscribeDto
import common.Result
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchRequest

/**
 * The employment exchange calls (EmploymentExRepositoryImpl).
 */
interface EmploymentExRepository {
    suspend fun getEmploymentOffersBolemp(): Result<Boolean>
    suspend fun setEmploymentOffersBolemp(dto: EmploymentOffersBolempDto): Result<SimpleResult>
    suspend fun getDateUpdateCV(): Result<DateUpdateCVDto>
    suspend fun getEmploymentFilters(): Result<EmploymentOffersFiltersDto>
    suspend fun updateCurriculum(curriculum: CurriculumDto): Result<SimpleResult>
    suspend fun getEmploymentOffersDetail(code: String): Result<OfferDetail>
    suspend fun subscribeOffersSelector(request: EmploymentSelectorsSearchRequest): Result<EmploymentOffersDto>
    suspend fun reSubscribe(resubscribe: ReSubscribeDto): Result<SimpleResult>
    suspend fun subscribe(list: List<SubscribeDto>): Result<SimpleResult>
    suspend fun getEmploymentSubscribe(): Result<EmploymentRenewalOffers>
}
