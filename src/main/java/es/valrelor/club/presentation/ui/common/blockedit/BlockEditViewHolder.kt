/*
 * Binds one BlockEditDataModel to a block edit view. The title comes from the typeCode string
 * resource, the rows from dataItems, and the action icon and its content description from resource
 * ids. Phone entries also switch the view into edit mode. The model is kept after binding so the
 * action click can hand it to the callback the adapter sets.
 */
package es.valrelor.club.presentation.ui.common.blockedit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.ItemBindable
import es.valrelor.club.domain.model.BlockEditDataModel
import es.valrelor.club.domain.model.PhoneDataModel
import kotlinx.android.synthetic.main.item_block_edit_data.view.*

class BlockEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<BlockEditDataModel> {

    // bind sets this model and the click listener reads it when a click happens. A click before
    // any bind would throw UninitializedPropertyAccessException.
    private lateinit var blockEditDataModel: BlockEditDataModel

    override fun bind(data: BlockEditDataModel) {
        blockEditDataModel = data
        val blockEditView = itemView.block_edit_view
        // typeCode is used as a string resource id.
        blockEditView.setTitle(itemView.context.getString(data.typeCode))
        // Only a PhoneDataModel turns edit mode on.
        if(data is PhoneDataModel){
            blockEditView.enableEditMode()
        }
        blockEditView.setList(data.dataItems)
        blockEditView.setDrawableAction(data.iconRes)
        blockEditView.setContentDescription(data.actionTextRes)
    }

    fun setItemClickListener(function: (BlockEditDataModel) -> Unit) {
        itemView.block_edit_view.setActionClickListener {
            function(blockEditDataModel)
        }
    }
}
