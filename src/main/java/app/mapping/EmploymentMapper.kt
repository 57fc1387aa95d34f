/*
 * Converts employment-exchange API responses into offer items, offer details, renewal offers, CV
 * update dates and search-filter DTOs. Offer lists reuse toOfferItem for each entry, and the
 * search-filter conversion reuses toFilterOption for every select value and toSubscriptionFilters
 * for the saved subscription. Unlike the other mappers in this package, most fields here are
 * passed through without empty-string defaults, so nulls from the response reach the models.
 */
package app.mapping

import es.valrelor.club.data.api.response.employmentEx.DateUpdateCVResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentExOffersResult
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentOffersDetailResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentRenewalOffersDataResponse
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchResponse
import es.valrelor.club.data.api.response.employmentEx.FilterDataResponse
import es.valrelor.club.data.api.response.employmentEx.FiltersSuscriptedResponse

import app.mapper.ErrorMapper

import app.employment.OfferItem
import app.employment.OfferDetail
import app.employment.EmploymentRenewalOffers

import app.employment.dto.DateUpdateCVDto
import app.employment.dto.EmploymentOfferFilter
import app.employment.dto.EmploymentOffersDto
import app.employment.dto.EmploymentOffersFiltersDto
import app.employment.dto.EmploymentOffersSuscriptedDto

/**
 * Fields are passed by position, so their order must match the OfferItem constructor; the last
 * argument is always false.
 */
fun EmploymentExOffersResult.toOfferItem(): OfferItem {
    return OfferItem(
        this.position,
        this.typeCompany,
        this.startDate,
        this.endDate,
        this.visualRest,
        this.province,
        this.numberPosts,
        this.codePosition,
        this.codeOffer,
        false
    )
}

/**
 * Every value is read from the nested data object, which is dereferenced without a null check.
 */
fun EmploymentOffersDetailResponse.toOfferDetail(): OfferDetail {
    return OfferDetail(
        position = this.data.position,
        typeCompany = this.data.typeCompany,
        startDate = this.data.startDate,
        endDate = this.data.endDate,
        visualRest = this.data.visualRest,
        province = this.data.province,
        numberPosts = this.data.numberPosts,
        codePosition = this.data.codePosition,
        codeOffer = this.data.codeOffer,
        sector = this.data.sector,
        numberActualPosts = this.data.numberActualPosts,
        numberContractedPosts = this.data.numberContractedPosts,
        studyCode = this.data.studyCode,
        study = this.data.study,
        experienceJob = this.data.experienceJob,
        observations = this.data.observations,
        tasksJob = this.data.tasksJob,
        valuable = this.data.valuable,
        conditions = this.data.conditions,
        typeContract = this.data.typeContract,
        timeJob = this.data.timeJob,
        salary = this.data.salary
    )
}

/**
 * Safe calls mean a null data object yields four null fields. The error is still passed to
 * ErrorMapper even when it is null.
 */
fun EmploymentRenewalOffersDataResponse.toRenewalOffers(): EmploymentRenewalOffers {
    return EmploymentRenewalOffers(
        this.data?.idOffer,
        this.data?.name,
        this.data?.limitDate,
        this.data?.type,
        ErrorMapper.toSimpleErrorModel(this.error)
    )
}

/**
 * Here ErrorMapper is called only for a non-null error, so a response without an error gives a
 * null error model.
 */
fun DateUpdateCVResponse.toDateUpdateCv(): DateUpdateCVDto {
    return DateUpdateCVDto(
        this.data?.dateUpdate,
        this.error?.let { ErrorMapper.toSimpleErrorModel(it) }
    )
}

fun FilterDataResponse.toFilterOption(): EmploymentOfferFilter {
    return EmploymentOfferFilter(
        this.id,
        this.title
    )
}

fun EmploymentOffersDataResponse.toOffersList(): EmploymentOffersDto {
    return EmploymentOffersDto(
        this.items.map { it.toOfferItem() },
        this.msg
    )
}

fun EmploymentSelectorsSearchResponse.toSearchFilters(): EmploymentOffersFiltersDto {
    // Each group is located by its fixed id. A missing group or null select values gives an empty
    // mutable list, and if ids repeat, find keeps the first match.
    val jobs = this.filters.find { it.id == "PuestoTrabajo" }?.selectValues?.map { it.toFilterOption() }?.toMutableList() ?: mutableListOf()
    val provinces = this.filters.find { it.id == "Provincia" }?.selectValues?.map { it.toFilterOption() }?.toMutableList() ?: mutableListOf()
    val companies = this.filters.find { it.id == "TipoEmpresa" }?.selectValues?.map { it.toFilterOption() }?.toMutableList() ?: mutableListOf()
    val studies = this.filters.find { it.id == "Formacion" }?.selectValues?.map { it.toFilterOption() }?.toMutableList() ?: mutableListOf()
    val visualRest = this.filters.find { it.id == "RestoVisual" }?.selectValues?.map { it.toFilterOption() }?.toMutableList() ?: mutableListOf()
    // The lists are passed by position in a different order from how they were built: companies,
    // provinces, jobs, studies, then visualRest. The final argument is always true.
    return EmploymentOffersFiltersDto(
        this.activeSuscription,
        this.suscriptionFilters.toSubscriptionFilters(),
        companies,
        provinces,
        jobs,
        studies,
        visualRest,
        ErrorMapper.toSimpleErrorModel(this.error),
        this.msg,
        true
    )
}

/**
 * The five subscribed filter values are copied by position, without defaults.
 */
fun FiltersSuscriptedResponse.toSubscriptionFilters(): EmploymentOffersSuscriptedDto {
    return EmploymentOffersSuscriptedDto(
        this.puesto,
        this.tipoEmpresa,
        this.provincia,
        this.formacion,
        this.restoVisual
    )
}
