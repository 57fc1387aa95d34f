/*
 * Binds a section's title and option list into a SectionSwitchList and passes its
 * any-check-changed event on to the callback the adapter installs with setListener.
 */
package es.valrelor.club.presentation.ui.management.caldavio.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.ItemBindable
import es.valrelor.clubonce.R.id as ViewIds
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.club.presentation.widget.SectionSwitchList

class SectionBenefitRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<SectionBenefitRequestDto> {

    /**
     * lateinit: assigned at the start of bind, before that same call reads it.
     */
    private lateinit var itemSection: SectionBenefitRequestDto
    private var callback: (() -> Unit)? = null

    override fun bind(data: SectionBenefitRequestDto) {
        itemSection = data
        itemView.findViewById<SectionSwitchList>(ViewIds.sectionSwitchList).setTitle(itemSection.title)
        itemView.findViewById<SectionSwitchList>(ViewIds.sectionSwitchList).setListSwitch(itemSection.options)
        // Only the fact of a change is passed on; the adapter recomputes the flag from the section
        // DTOs.
        itemView.findViewById<SectionSwitchList>(ViewIds.sectionSwitchList).setAnyCheckChangedListener {
            callback?.invoke()
        }

    }

    fun setListener(func: () -> Unit) {
        callback = func
    }
}
