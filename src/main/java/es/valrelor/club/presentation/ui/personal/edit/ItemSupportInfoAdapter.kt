/*
 * Feeds the support-information dialog list. Each row is bound through ItemSupportInfoViewHolder,
 * whose callback copies the row's enabled state onto the item with the same code and then redraws
 * the whole list. selectedItems returns the enabled items. The create factory returns a private
 * subclass that uses a single row layout and builds holders through ViewHolderFactory.
 */
package es.valrelor.club.presentation.ui.personal.edit

import adapter.base.BaseListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.models.Category
import views.ItemSupportInfoViewHolder
import es.valrelor.clubonce.R

abstract class ItemSupportInfoAdapter<T> (
    list: List<T>,
    private val onItemClick: (Category) -> Unit
) : BaseListAdapter<T>(list) {
    object ViewHolderFactory {
        fun createViewHolder(view: View) : RecyclerView.ViewHolder =
            ItemSupportInfoViewHolder(view)
    }

    /**
     * Updates the first item whose code matches the clicked selector; if none matches, nothing
     * changes but the list is still redrawn.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ItemSupportInfoViewHolder).bind { selector ->
            (items.firstOrNull { (it as Category).code == selector.code } as Category?)
                ?.apply {
                    isEnabled = selector.isEnabled
                }
            notifyDataSetChanged()
        }
    }

    /**
     * Casts every item to Category, so the adapter only works when T is Category.
     */
    fun selectedItems(): List<T> = items.filter { (it as Category).isEnabled }

    companion object {
        fun create(
            list: List<Category>,
            onItemClick: (Category) -> Unit
        ): ItemSupportInfoAdapter<Category> =
            DefaultItemSupportInfoAdapter(list, onItemClick)

        private class DefaultItemSupportInfoAdapter(
            list: List<Category>,
            onItemClick: (Category) -> Unit
        ) : ItemSupportInfoAdapter<Category>(list, onItemClick) {
            // Every position uses the same layout, so there is only one view type.
            override fun getViewType(position: Int, category: Category) = R.layout.item_list_dialog_support_info

            override fun createViewHolder(view: View, itemType: Int): RecyclerView.ViewHolder =
                ViewHolderFactory.createViewHolder(view)
        }
    }
}
