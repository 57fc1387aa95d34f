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

import app.mapper.toError

/**
 * Missing id or label become empty strings, and a null checks list gives an empty mutable list, so
 * the section always has an options list callers can append to.
 */
fun OptionsRequestBenefitsResponse.toSectionDto(): SectionBenefitRequestDto {
    return SectionBenefitRequestDto(
        id = this.id ?: "",
        label = this.label ?: "",
        options = this.checks?.map { it.toSwitchOptionDto() }?.toMutableList() ?: mutableListOf()
    )
}

/**
 * Null id or label map to empty strings, so a switch option never carries null text.
 */
fun ChecksOptionRequestReponse.toSwitchOptionDto(): SwitchOptionBenefitRequestDto {
    return SwitchOptionBenefitRequestDto(
        id = this.id ?: "",
        label = this.label ?: ""
    )
}

/**
 * Every absent contact field becomes an empty string, so the form model never holds null and an
 * unset field cannot be told apart from one sent blank.
 */
fun ContactDataBenefitsResponseResponse.toContactData(): ContactDataCaldaVioModel {
    return ContactDataCaldaVioModel(
        fullname = this.fullname ?: "",
        document = this.document ?: "",
        address = this.address ?: "",
        population = this.population ?: "",
        province = this.province ?: "",
        phone = this.phone ?: "",
        email = this.email ?: "",
        cd_afiliado = this.cd_afiliado ?: "",
        tutor_lastame_1 = this.tutor_lastame_1 ?: "",
        tutor_lastname_2 = this.tutor_lastname_2 ?: "",
        tutor_name = this.tutor_name ?: "",
        tutor_doc = this.tutor_doc ?: "",
        tutor_type_repr = this.tutor_type_repr ?: ""
    )
}

/**
 * Only the id inside data falls back to an empty string; data itself is dereferenced directly, and
 * the error is converted by toError.
 */
fun RequestBenefitsResponse.toRequestResult(): RequestBenefitsIDModel {
    return RequestBenefitsIDModel(
        id = this.data.id ?: "",
        error = this.error.toError(),
        msg = this.msg ?: ""
    )
}

/**
 * The three URLs pass through unchanged, including any nulls the response holds.
 */
fun TermsURLRequestBenefitsResponse.toTermsUrls(): TermsUrlRequestBenefitsModel {
    return TermsUrlRequestBenefitsModel(
        conditionsUrl = this.conditionsUrl,
        conditionsConvenioUrl = this.conditionsConvenioUrl,
        dataTreatmentUrl = this.dataTreatmentUrl
    )
}
