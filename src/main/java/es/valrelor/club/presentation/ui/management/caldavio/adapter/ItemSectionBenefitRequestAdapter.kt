/*
 * Lists the switch options of one section and reports, after any switch changes, whether at least
 * one option in the whole list is checked. create builds the concrete subclass, which binds every
 * row with the item_section_benefit_request layout and an ItemSectionBenefitRequestViewHolder.
 * Each bind gives the holder a callback that rescans all items, and the holders write toggles into
 * the same DTOs.
 */
package es.valrelor.club.presentation.ui.management.caldavio.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.BaseListAdapter
import es.valrelor.club.domain.dto.caldavio.SwitchOptionBenefitRequestDto
import es.valrelor.clubonce.R

/**
 * Adapter for options list on different sections of the same TITLE
 * @param list List<SwitchOptionBenefitRequestDto>
 */
abstract class ItemSectionBenefitRequestAdapter<T> (list: List<T>, val onItemCheckChanged: (Boolean) -> Unit) : BaseListAdapter<T>(list) {

    companion object {
        fun create(list: List<SwitchOptionBenefitRequestDto>, onItemCheckChanged: (Boolean) -> Unit): ItemSectionBenefitRequestAdapter<SwitchOptionBenefitRequestDto> = ItemSectionBenefitRequestAdapterImpl(list, onItemCheckChanged)

        private class ItemSectionBenefitRequestAdapterImpl(list: List<SwitchOptionBenefitRequestDto>, onItemCheckChanged: (Boolean) -> Unit)
            : ItemSectionBenefitRequestAdapter<SwitchOptionBenefitRequestDto>(list, onItemCheckChanged) {

            override fun getViewType(position: Int, obj: SwitchOptionBenefitRequestDto) = R.layout.item_section_benefit_request

            override fun createViewHolder(view: View, viewType: Int) = ViewHolderCreator.createViewHolder(view)
        }
    }

    object ViewHolderCreator {
        fun createViewHolder(view: View): RecyclerView.ViewHolder = ItemSectionBenefitRequestViewHolder(view)
    }

    /**
     * The base bind runs first, then the callback is set; the cast holds because createViewHolder
     * only makes ItemSectionBenefitRequestViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ItemSectionBenefitRequestViewHolder).setListener {
            // Rescans every item rather than using the toggled one: with three options where only
            // the second is checked, unchecking it makes any() false and the listener receives
            // false.
            onItemCheckChanged(items.any { (it as SwitchOptionBenefitRequestDto).isChecked })
        }
    }

    /**
     * Return the items checked
     */
    fun getSelectedItems(): List<T> = items.filter { (it as SwitchOptionBenefitRequestDto).isChecked }.toList()
}
