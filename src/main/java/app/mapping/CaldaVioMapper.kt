/*
 * Converts CaldaVio benefit-request responses into section and switch DTOs, contact data,
 * request-result and terms-URL models. Most string fields fall back to an empty string when null,
 * so these models carry no null text. Terms URLs are the exception and are copied unchanged.
 */
package app.mapping

import es.valrelor.club.data.api.response.caldavio.ChecksOptionRequestReponse
import es.valrelor.club.data.api.response.caldavio.ContactDataBenefitsResponseResponse
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.data.api.response.caldavio.RequestBenefitsResponse
import es.valrelor.club.data.api.response.caldavio.TermsURLRequestBenefitsResponse
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.club.domain.dto.caldavio.SwitchOptionBenefitRequestDto

import app.models.ContactDataCaldaVioModel
import app.models.RequestBenefitsIDModel
import app.models.TermsUrlRequestBenefitsModel

import app.mapper.ErrorMapper

/**
 * A null checks list gives an empty mutable list rather than null; otherwise each check becomes
 * one switch DTO, in the same order.
 */
fun OptionsRequestBenefitsResponse.toSectionDto(): SectionBenefitRequestDto {
    return SectionBenefitRequestDto(
        this.id ?: "",
        this.label ?: "",
        this.checks?.map { it.toSwitchOptionDto() }?.toMutableList() ?: mutableListOf()
    )
}

/**
 * Only id and label come from the response; the two other strings are always empty and the flag is
 * always false.
 */
fun ChecksOptionRequestReponse.toSwitchOptionDto(): SwitchOptionBenefitRequestDto {
    return SwitchOptionBenefitRequestDto(
        this.id ?: "",
        this.label ?: "",
        "",
        "",
        false
    )
}

fun ContactDataBenefitsResponseResponse.toContactData(): ContactDataCaldaVioModel {
    return ContactDataCaldaVioModel(
        this.fullname ?: "",
        this.document ?: "",
        this.address ?: "",
        this.population ?: "",
        this.province ?: "",
        this.phone ?: "",
        this.email ?: "",
        this.cd_afiliado ?: "",
        this.tutor_lastame_1 ?: "",
        this.tutor_lastname_2 ?: "",
        this.tutor_name ?: "",
        this.tutor_doc ?: "",
        this.tutor_type_repr ?: ""
    )
}

/**
 * The error object goes to ErrorMapper with no null check here; a missing id or message becomes an
 * empty string.
 */
fun RequestBenefitsResponse.toRequestResult(): RequestBenefitsIDModel {
    return RequestBenefitsIDModel(
        this.data.id ?: "",
        ErrorMapper.toMinusErrorModel(this.error),
        this.msg ?: ""
    )
}

/**
 * No defaults are applied, so a null URL in the response stays null in the model.
 */
fun TermsURLRequestBenefitsResponse.toTermsUrls(): TermsUrlRequestBenefitsModel {
    return TermsUrlRequestBenefitsModel(
        this.conditionsUrl,
        this.conditionsConvenioUrl,
        this.dataTreatmentUrl
    )
}
