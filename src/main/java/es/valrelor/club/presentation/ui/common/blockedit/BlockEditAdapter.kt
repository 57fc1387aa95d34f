/*
 * Adapter for block-edit cards that sends each card's action click to one callback. createAdapter
 * builds a concrete adapter in which every item uses item_block_edit_data and a
 * BlockEditViewHolder. onBindViewHolder first lets the base adapter bind the item, then connects
 * the holder's action click to onItemClick.
 */
package es.valrelor.club.presentation.ui.common.blockedit

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.BaseListAdapter
import es.valrelor.club.domain.model.BlockEditDataModel
import es.valrelor.clubonce.R

abstract class BlockEditAdapter<T>(list: List<T>, val onItemClick: (BlockEditDataModel) -> Unit) : BaseListAdapter<T>(list) {

	companion object {
		fun createAdapter(list: List<BlockEditDataModel>, onItemClick: (BlockEditDataModel) -> Unit): BlockEditAdapter<BlockEditDataModel> {
			return object : BlockEditAdapter<BlockEditDataModel>(list, onItemClick) {
				override fun getViewType(position: Int, obj: BlockEditDataModel): Int {
					// There is a single view type, so every position gets the same layout.
					return R.layout.item_block_edit_data
				}

				override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
					return ViewHolderCreator.create(view)
				}
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		(holder as BlockEditViewHolder).setItemClickListener {
			onItemClick(it)
		}
	}

	object ViewHolderCreator{
		fun create(view: View): RecyclerView.ViewHolder {
			return BlockEditViewHolder(view)
		}
	}
}
