package es.valrelor.club.presentation.ui.management.caldavio.common.states

import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto

/**
 * The options form: its sections, the procedure the server created, and whether any option is on.
 */
data class BRDataState(
    val sections: List<SectionBenefitRequestDto>? = null,
    val idBenefitRequestProcedure: String? = null,
    val anyCheckChecked: Boolean? = null
)
