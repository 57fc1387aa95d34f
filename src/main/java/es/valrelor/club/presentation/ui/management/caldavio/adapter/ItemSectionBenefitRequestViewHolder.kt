/*
 * Binds one switch option to an ItemBrListSwitch row and writes each toggle straight back into the
 * bound DTO, then calls the callback the adapter sets with setListener. The adapter sets the
 * callback after bind, which works because the checked listener reads callback only when it fires.
 */
package es.valrelor.club.presentation.ui.management.caldavio.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.ItemBindable
import es.valrelor.clubonce.R.id as ViewIds
import es.valrelor.club.domain.dto.caldavio.SwitchOptionBenefitRequestDto
import es.valrelor.club.presentation.widget.ItemBrListSwitch

class ItemSectionBenefitRequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<SwitchOptionBenefitRequestDto> {

    private var item: SwitchOptionBenefitRequestDto? = null
    private var callback: (() -> Unit)? = null

    override fun bind(data: SwitchOptionBenefitRequestDto) {
        item = data
        itemView.findViewById<ItemBrListSwitch>(ViewIds.itemSwitch).setTitle(data.textDescription)
        itemView.findViewById<ItemBrListSwitch>(ViewIds.itemSwitch).setOptions(data.textChecked,data.textNotChecked)
        itemView.findViewById<ItemBrListSwitch>(ViewIds.itemSwitch).setChecked(data.isChecked)
        itemView.findViewById<ItemBrListSwitch>(ViewIds.itemSwitch).setCheckedListener {
            // Changing the shared DTO is what lets the adapter's any() and getSelectedItems see
            // the new state.
            data.isChecked = it
            callback?.invoke()
        }

    }

    fun setListener(func: () -> Unit) {
        callback = func
    }
}
