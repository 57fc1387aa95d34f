package es.valrelor.club.presentation.widget.TextSelector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import app.models.Category
import app.ui.widgets.TextSelectorView
import es.valrelor.clubonce.R

/**
 * Selector over a list of options: a tap opens the list in a dialog and the picked option becomes
 * the selected one. The listener given to setListener runs after each pick; while no list is set,
 * a tap runs it directly.
 */
class TextSelectorList(context: Context, attrs: AttributeSet?) : TextSelectorView(context, attrs) {

    // Set from the base constructor (through setOnClickListener), before the property initialisers run.
    private lateinit var clickAction: View.OnClickListener
    private var items: List<Category> = emptyList()
    private var selected = -1

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener falls back to opening the picker.
        clickAction = listener ?: View.OnClickListener { onSelect() }
        // With no options a tap runs the given action; with options it opens the picker, and the
        // action runs only after a pick.
        super.setOnClickListener { view -> if (items.isEmpty()) clickAction.onClick(view) else onSelect() }
    }

    override fun onSelect() {
        // A disabled selector or an empty list opens nothing.
        if (items.isEmpty() || !isEnabled) return
        AlertDialog.Builder(context)
            .setTitle(titleDialog)
            .setItems(items.map { it.name }.toTypedArray()) { _, which ->
                selectIndex(which)
                clickAction.onClick(this)
            }
            .show()
    }

    fun setListFromList(list: List<Category>) {
        items = list
        // A new list drops the selection, so an index or code chosen for the old list must be set
        // again.
        selected = -1
    }

    fun selectIndex(index: Int) {
        // Out-of-range indices, including -1 from selectByCode when no code matches, leave the
        // selection as it was.
        if (index in items.indices) {
            selected = index
            setText(items[index].name)
            clearMessage()
        }
    }

    fun setSelectedPosition(index: Int) = selectIndex(index)

    fun selectByCode(code: String) = selectIndex(items.indexOfFirst { it.code == code })

    fun getElementSelected(): Category? = items.getOrNull(selected)

    @get:JvmName("getSelectedElement")
    val elementSelected: Category? get() = getElementSelected()

    /** Called with this view after the user picks an element (or on a tap while no list is set). */
    fun setListener(listener: View.OnClickListener) = setOnClickListener(listener)

    fun isEmpty(): Boolean = getElementSelected() == null

    /**
     * A disabled selector keeps its value but takes no taps and shows its text greyed.
     */
    fun setEnabledStyle(enabled: Boolean) {
        isEnabled = enabled
        findViewById<AppCompatTextView>(R.id.tvText).setTextColor(ContextCompat.getColor(context,
            if (enabled) R.color.msuGreen else R.color.lightSlateGray))
    }

    /**
     * Drops the selection and shows the hint again, with or without clear; the options stay, so a
     * list just set is still offered.
     */
    fun reset(@Suppress("UNUSED_PARAMETER") clear: Boolean = false) {
        selected = -1
        findViewById<AppCompatTextView>(R.id.tvTitle).visibility = View.INVISIBLE
        // The hint shown is the title's text, copied into the text view.
        findViewById<AppCompatTextView>(R.id.tvText).text = findViewById<AppCompatTextView>(R.id.tvTitle).text
        findViewById<AppCompatTextView>(R.id.tvText).setTextColor(ContextCompat.getColor(context, R.color.lightSlateGray))
    }
}
