/*
 * Shows a list in a RecyclerView and passes taps on a row to a callback from the caller. The
 * companion factory builds the concrete adapter for FileItemModel lists, with one row layout and
 * FileItemViewHolder rows. Binding depends on that factory, because every holder is cast to
 * FileItemViewHolder before its click listener is set.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.adapter

import adapter.base.BaseListAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import es.valrelor.clubonce.R
import ui.caldavio.adapter.FileItemViewHolder

abstract class FileItemAdapter<T> (
    list: MutableList<T>,
    val onItemClick: (item: FileItemModel) -> Unit
) : BaseListAdapter<T>(list) {

    /**
     * Swaps in the new list and then redraws every row, since no finer-grained change notice is
     * sent.
     */
    fun replaceItems(list: MutableList<T>) {
        setItems(list)
        notifyDataSetChanged()
    }

    companion object {
        fun create(
            context: Context,
            list: MutableList<FileItemModel>,
            onItemClick: (item: FileItemModel) -> Unit
        ) = object : FileItemAdapter<FileItemModel>(list, onItemClick) {
            // Returns the same layout id for every position, so the list has only one view type.
            override fun getViewType(position: Int, obj: FileItemModel): Int {
                return R.layout.item_data_selector
            }

            override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                return ViewHolderFactory.createViewHolder(view, context)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base binding runs first. The click listener is then set again on each bind, so a
        // recycled holder keeps calling this adapter's onItemClick.
        super.onBindViewHolder(holder, position)
        (holder as FileItemViewHolder).setOnItemClickListener { item ->
            onItemClick(item)
        }
    }

    object ViewHolderFactory {
        fun createViewHolder(view: View, context: Context): RecyclerView.ViewHolder =
            FileItemViewHolder(view, context)
    }
}
