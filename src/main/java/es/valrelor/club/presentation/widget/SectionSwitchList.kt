/*
 * Lays out a title above a vertical RecyclerView of switch options built by
 * ItemSectionBenefitRequestAdapter. Each change the adapter reports is passed on, without its
 * value, to the listener stored by setAnyCheckChangedListener. The listener is read only when a
 * change happens, so it can be set before or after setListSwitch.
 */
package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.domain.dto.caldavio.SwitchOptionBenefitRequestDto
import es.valrelor.club.presentation.ui.management.caldavio.adapter.ItemSectionBenefitRequestAdapter

/**
 * A section of a benefit request's options: its title and one switch per option.
 */
class SectionSwitchList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val listView = RecyclerView(context)
    /**
     * Null until a listener is set; the safe call drops any change reported before then.
     */
    private var anyCheckChangedListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        addView(listView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setListSwitch(options: List<SwitchOptionBenefitRequestDto>) {
        // Each call replaces the adapter, so options set earlier are discarded.
        listView.adapter = ItemSectionBenefitRequestAdapter.create(options) { anyCheckChangedListener?.invoke() }
    }

    fun setAnyCheckChangedListener(listener: () -> Unit) {
        anyCheckChangedListener = listener
    }
}
