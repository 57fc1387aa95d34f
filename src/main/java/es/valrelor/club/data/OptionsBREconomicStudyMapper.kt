/*
 * A singleton lambda that converts every options response to a SectionBenefitRequestDto with
 * toSectionDto, keeping the original order.
 */
package es.valrelor.club.data

import app.mapping.toSectionDto
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto

object OptionsBREconomicStudyMapper :
    (List<OptionsRequestBenefitsResponse>) -> List<SectionBenefitRequestDto> {

    /**
     * The result always has one entry per input element; an empty list maps to an empty list.
     */
    override fun invoke(
        response: List<OptionsRequestBenefitsResponse>
    ): List<SectionBenefitRequestDto> = response.map { it.toSectionDto() }.toList()
}
