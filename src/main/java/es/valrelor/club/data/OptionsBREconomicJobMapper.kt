/*
 * Function object that turns a list of options responses into section DTOs, one per element,
 * through toSectionDto.
 */
package es.valrelor.club.data

import app.mapping.toSectionDto
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto

object OptionsBREconomicJobMapper :
    (List<OptionsRequestBenefitsResponse>) -> List<SectionBenefitRequestDto> {

    /**
     * Output keeps input order and size; an empty list gives an empty list.
     */
    override fun invoke(
        response: List<OptionsRequestBenefitsResponse>
    ): List<SectionBenefitRequestDto> = response.map { it.toSectionDto() }.toList()
}
