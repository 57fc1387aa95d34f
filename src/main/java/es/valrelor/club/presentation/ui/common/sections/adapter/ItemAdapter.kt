/*
 * Builds RecyclerView adapters for section lists on top of the shared list adapter. The factory
 * returns an anonymous subclass that uses the item_section layout for every position and creates
 * each holder through ViewHolderFactory, passing on the checkbox flag. After the base class binds
 * a row, the holder's click is forwarded to the onItemClick callback.
 */
package es.valrelor.club.presentation.ui.common.sections.adapter

import adapter.base.BaseListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.clubonce.R
import section.adapter.SectionViewHolder

abstract class ItemAdapter<T>(list: MutableList<T>, val onItemClick: (SectionModel) -> Unit) : BaseListAdapter<T>(list) {

    companion object {
        fun createAdapter(
            list: MutableList<SectionModel>,
            onItemClick: (SectionModel) -> Unit = {},
            hasCheckBox: Boolean = true
        ): ItemAdapter<SectionModel> {
            return object : ItemAdapter<SectionModel>(list, onItemClick) {
                /**
                 * The row type ignores position and item, so all rows share one layout.
                 */
                override fun getViewType(position: Int, obj: SectionModel): Int = R.layout.item_section

                override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
                    return ViewHolderFactory.createViewHolder(view, hasCheckBox)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder as SectionViewHolder).setOnItemClickListener {
            onItemClick(it)
        }
    }

    object ViewHolderFactory {

        fun createViewHolder(view: View, hasCheckBox: Boolean): RecyclerView.ViewHolder {
            return SectionViewHolder(view, hasCheckBox)
        }
    }
}
