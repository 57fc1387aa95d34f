/*
 * Lists sections, each a title with its own option switches, and reports after any change whether
 * any option in any section is checked. create supplies the concrete subclass, binding every row
 * with the section_benefit_request layout and a SectionBenefitRequestViewHolder. Each bound holder
 * receives a callback that rescans the options of all sections. getSelectedSections returns the
 * sections that hold at least one checked option.
 */
package es.valrelor.club.presentation.ui.management.caldavio.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.BaseListAdapter
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.clubonce.R

/**
 * Adapter for sections list
 * @param list List<SectionBenefitRequestDto>
 */
abstract class SectionBenefitRequestAdapter<T>(list: List<T>, val anyCheckChangeListener: (Boolean) -> Unit) : BaseListAdapter<T>(list) {

    companion object {
        fun create(list: List<SectionBenefitRequestDto>, anyCheckChangeListener: (Boolean) -> Unit): SectionBenefitRequestAdapter<SectionBenefitRequestDto> = SectionBenefitRequestAdapterImpl(list, anyCheckChangeListener)

        private class SectionBenefitRequestAdapterImpl(list: List<SectionBenefitRequestDto>, anyCheckChangeListener: (Boolean) -> Unit)
            : SectionBenefitRequestAdapter<SectionBenefitRequestDto>(list, anyCheckChangeListener) {

            override fun getViewType(position: Int, obj: SectionBenefitRequestDto) = R.layout.section_benefit_request

            override fun createViewHolder(view: View, viewType: Int) = ViewHolderCreator.createViewHolder(view)
        }
    }

    object ViewHolderCreator {
        fun createViewHolder(view: View): RecyclerView.ViewHolder = SectionBenefitRequestViewHolder(view)
    }

    /**
     * The base bind runs before the callback is set; the cast holds because createViewHolder only
     * makes SectionBenefitRequestViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SectionBenefitRequestViewHolder).setListener {
            // Checks across all sections: with section A having no checked option and B one
            // checked, the result is true; unchecking B's option makes it false.
            anyCheckChangeListener(items.any { (it as SectionBenefitRequestDto).options.any { it.isChecked } })
        }
    }

    /**
     * Return the sections with options checked
     */
    fun getSelectedSections(): List<T> = items.filter { item -> (item as SectionBenefitRequestDto).options.filter { it.isChecked }.isNotEmpty() }.toList()
}
