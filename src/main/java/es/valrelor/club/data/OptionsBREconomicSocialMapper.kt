/*
 * Maps options responses to section benefit request DTOs element by element through toSectionDto,
 * and can be passed as a plain lambda.
 */
package es.valrelor.club.data

import app.mapping.toSectionDto
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto

object OptionsBREconomicSocialMapper :
    (List<OptionsRequestBenefitsResponse>) -> List<SectionBenefitRequestDto> {

    /**
     * Three responses yield three DTOs in the same order; an empty input yields an empty list.
     */
    override fun invoke(
        response: List<OptionsRequestBenefitsResponse>
    ): List<SectionBenefitRequestDto> = response.map { it.toSectionDto() }.toList()
}
