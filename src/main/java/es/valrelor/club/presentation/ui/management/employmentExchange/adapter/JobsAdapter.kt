/*
 * Shows one page of job offers in a RecyclerView. The base adapter keeps the whole list, and items
 * holds only the slice for the current page. That slice is rebuilt whenever setPage changes
 * pageList. Binding wires each row's click and check callbacks, and create builds the concrete
 * adapter for OfferItem rows.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.adapter

import app.employment.OfferItem
import adapter.base.BaseListAdapter
import adapter.base.ItemBindable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R
import offer.adapter.JobOfferViewHolder
import kotlin.properties.Delegates

/**
 * onBindViewHolder casts every holder to both ItemBindable<T> and JobOfferViewHolder, so
 * createViewHolder in a subclass must return a JobOfferViewHolder.
 */
abstract class JobsAdapter<T>(
    list: List<T>,
    private var page: Int = 0,
    private val pageSize: Int = 4,
    private val onItemChecked: (position: Int) -> Unit = {},
    private val onItemClick: (listItem: OfferItem) -> Unit = {}
) : BaseListAdapter<T>(list.toMutableList()) {
    // Holds only the current page, and must be declared before init so the list exists when
    // updateItems first runs.
    private val items: MutableList<T> = list.toMutableList()
    // Any assignment, even of the same page, rebuilds items and redraws the whole list.
    private var pageList by Delegates.observable(page) { _, _, _ ->
        updateItems()
        notifyDataSetChanged()
    }

    init {
        updateItems()
    }

    private fun updateItems() {
        items.clear()
        // Splits the full list into pageSize groups and takes the one at pageList. For example, 10
        // items with pageSize 4 give pages of 4, 4 and 2, so page 3 or an empty list leaves the
        // page empty.
        items.addAll(this@JobsAdapter.getItems().chunked(pageSize).getOrNull(pageList).orEmpty())
    }

    object ViewHolderFactory {
        fun create(view: View): RecyclerView.ViewHolder {
            return JobOfferViewHolder(view)
        }
    }

    companion object {
        fun create(list: List<OfferItem>, pageSize: Int, onItemChecked: (position: Int) -> Unit, onItemClick: (listItem: OfferItem) -> Unit): JobsAdapter<OfferItem> {
            return object : JobsAdapter<OfferItem>(list, pageSize = pageSize, onItemChecked = onItemChecked, onItemClick = onItemClick) {
                override fun getViewType(position: Int, item: OfferItem): Int = R.layout.item_employment_ex_job

                override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = ViewHolderFactory.create(view)
            }
        }
    }

    /**
     * Permite actualizar la página
     * **/
    fun setPage(page: Int) {
        this.pageList = page
    }

    /**
     * Permite obtener los datos
     */
    fun getItems2(): List<T> {
        return getItems()
    }

    fun getOnItemChecked(): (position: Int) -> Unit {
        return onItemChecked
    }

    fun getOnItemClick(): (listItem: OfferItem) -> Unit {
        return onItemClick
    }

    // Counts the current page only, so 10 items with pageSize 4 on page 2 give 2.
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemBindable<T>).bind(items[position])
        (holder as JobOfferViewHolder).setOnClick {
            onItemClick(it)
        }
        (holder as JobOfferViewHolder).setOnCheckedChange {
            // The position is the one captured at bind time, and notifyItemChanged binds that row
            // again after the callback runs.
            onItemChecked.invoke(position)
            notifyItemChanged(position)
        }
    }
}
