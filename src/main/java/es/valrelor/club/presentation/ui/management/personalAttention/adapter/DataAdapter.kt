/*
 * Shows a single RecyclerView list of ServiceRow items, picking a layout from the row's subtype
 * and passing each click to the supplied callback with the row's position. Rows are replaced
 * wholesale through setItems.
 */
package es.valrelor.club.presentation.ui.management.personalAttention.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R
import service.model.ServiceRow
import service.model.ServiceRow.HeaderRow
import service.model.ServiceRow.ServiceEntryRow
import service.ui.ServiceViewHolder

class DataAdapter(
    private val onClick: (ServiceRow, Int) -> Unit
) : RecyclerView.Adapter<ServiceViewHolder>() {
    private val items = mutableListOf<ServiceRow>()

    override fun getItemCount() = items.size

    /**
     * Because this when is an expression with no else branch, it covers every ServiceRow subtype;
     * headers map to the available layout and entries to the selected layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderRow -> ITEM_AVAILABLE
            is ServiceEntryRow -> ITEM_SELECTED
        }
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // The position captured here is the one at bind time and is passed to onClick with the
        // row.
        holder.bind(items[position]) {
            onClick(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val layout = when (viewType) {
            ITEM_AVAILABLE -> {
                R.layout.item_available_service
            }
            ITEM_SELECTED -> {
                R.layout.item_selected_service
            }
            // The two header types are accepted here but are never returned by getItemViewType.
            HEADER_AVAILABLE -> {
                R.layout.item_available_header
            }
            HEADER_SELECTED -> {
                R.layout.item_selected_header
            }
            else -> throw IllegalArgumentException("Invalid type")
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return ServiceViewHolder(view)
    }

    /**
     * Replaces the contents without notifying the RecyclerView; the caller is responsible for
     * triggering a refresh.
     */
    fun setItems(data: List<ServiceRow>) {
        items.clear()
        items.addAll(data)
    }

    companion object {
        const val ITEM_AVAILABLE = 0
        const val ITEM_SELECTED = 1
        const val HEADER_AVAILABLE = 2
        const val HEADER_SELECTED = 3
    }
}
