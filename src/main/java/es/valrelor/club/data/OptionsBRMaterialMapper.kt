/*
 * Function object mapping each options response to a section DTO through toSectionDto, usable
 * wherever this list-to-list lambda is expected.
 */
package es.valrelor.club.data

import app.mapping.toSectionDto
import es.valrelor.club.data.api.response.caldavio.OptionsRequestBenefitsResponse
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto

object OptionsBRMaterialMapper :
    (List<OptionsRequestBenefitsResponse>) -> List<SectionBenefitRequestDto> {

    /**
     * Order and count are preserved, and an empty input gives an empty result.
     */
    override fun invoke(
        response: List<OptionsRequestBenefitsResponse>
    ): List<SectionBenefitRequestDto> = response.map { it.toSectionDto() }.toList()
}
