/*
 * Builds list adapters for selected services on top of BaseListAdapter, with each bound row
 * routing its click to a Category callback. The companion's createAdapter returns the one concrete
 * subclass, which uses the layout resource id as its view type and always creates a
 * SelectedServiceViewHolder through ViewHolderFactory.
 */
package es.valrelor.club.presentation.ui.management.personalAttention.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.base.BaseListAdapter
import es.valrelor.clubonce.R
import app.models.Category
import service.ui.SelectedServiceViewHolder

/**
 * Adapter for the selected services list. Every bound row forwards clicks on its
 * service to [onItemClick].
 */
abstract class SelectedServicesAdapter<T : Any>(
    list: List<T>,
    private val onItemClick: (Category) -> Unit
) : BaseListAdapter<T>(list.toMutableList()) {

    /**
     * The cast requires that every holder this adapter creates is a SelectedServiceViewHolder; any
     * other holder type would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as SelectedServiceViewHolder).setOnClick {
            getOnItemClick().invoke(it)
        }
    }

    fun getOnItemClick() = onItemClick

    /** Centralises creation of the shared [SelectedServiceViewHolder]. */
    object ViewHolderFactory {
        fun createViewHolder(view: View): RecyclerView.ViewHolder = SelectedServiceViewHolder(view)
    }

    companion object {
        /** Creates the adapter that uses the plane selected-service layout. */
        fun createAdapter(
            list: List<Category>,
            onItemClick: (Category) -> Unit
        ): SelectedServicesAdapter<Category> = SelectedServicesPlaneAdapter(
            list,
            onItemClick
        )

        internal class SelectedServicesPlaneAdapter(
            list: List<Category>,
            onItemClick: (Category) -> Unit
        ) : SelectedServicesAdapter<Category>(
            list,
            onItemClick
        ) {
            // The layout resource id doubles as the view type, so every row shares a single
            // layout.
            override fun getViewType(position: Int, item: Category): Int =
                R.layout.item_selected_service_plane

            override fun createViewHolder(view: View, position: Int): RecyclerView.ViewHolder =
                ViewHolderFactory.createViewHolder(view)
        }
    }
}
