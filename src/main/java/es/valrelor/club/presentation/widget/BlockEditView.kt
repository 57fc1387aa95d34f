package es.valrelor.club.presentation.widget

import adapter.base.ListFactory
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R

/**
 * One block of the address, phone and e-mail lists: its title, its rows of data and the action
 * (add or edit) that opens the form.
 */
class BlockEditView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var editMode = false

    init {
        orientation = VERTICAL
        // Padding in raw pixels, not dp, so it looks smaller on denser screens.
        setPadding(32, 24, 32, 24)
        LayoutInflater.from(context).inflate(R.layout.view_block_edit, this, true)
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvBlockTitle).text = title
    }

    /**
     * The rows read phone numbers digit by digit.
     */
    fun enableEditMode() {
        // Read only when setList builds the adapter, so this must be called before setList; rows
        // already shown keep the old mode.
        editMode = true
    }

    fun setList(list: List<DataItem>?) {
        val rows = findViewById<RecyclerView>(R.id.rvBlockData)
        rows.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A null list shows an empty block; each call replaces the adapter and its rows.
        rows.adapter = ListFactory.factory.createAdapter(list.orEmpty(), editMode)
    }

    fun setDrawableAction(iconRes: Int?) {
        // A null icon leaves the current one in place.
        iconRes?.let { findViewById<ImageView>(R.id.ivBlockAction).setImageResource(it) }
    }

    /**
     * The action's text, shown beside its icon and read as its description.
     */
    fun setContentDescription(textRes: Int?) {
        // A null resource clears both the visible text and the description.
        val text = textRes?.let { context.getString(it) } ?: ""
        findViewById<TextView>(R.id.tvBlockAction).text = text
        findViewById<LinearLayout>(R.id.llBlockAction).contentDescription = text
    }

    fun setActionClickListener(listener: () -> Unit) {
        findViewById<LinearLayout>(R.id.llBlockAction).setOnClickListener { listener() }
    }
}
