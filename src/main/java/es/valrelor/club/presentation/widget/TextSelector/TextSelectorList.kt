package es.valrelor.club.presentation.widget.TextSelector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.models.Category
import app.ui.widgets.TextSelectorView

/**
 * A selector over a list of categories: a tap opens a picker titled with titleDialog, the picked
 * element is shown and handed to the listener.
 */
class TextSelectorList(context: Context, attrs: AttributeSet?) : TextSelectorView(context, attrs) {

    private var list: List<Category> = emptyList()
    private var onSelected: ((View) -> Unit)? = null

    var elementSelected: Category? = null
        private set

    fun setListFromList(list: List<Category>) {
        this.list = list
    }

    fun selectIndex(index: Int) {
        list.getOrNull(index)?.let {
            elementSelected = it
            setText(it.name)
        }
    }

    fun isEmpty(): Boolean = elementSelected == null

    /** Called with this view after the user picks an element. */
    fun setListener(listener: (View) -> Unit) {
        onSelected = listener
    }

    override fun onSelect() {
        if (list.isEmpty()) return
        AlertDialog.Builder(context)
            .setTitle(titleDialog)
            .setItems(list.map { it.name }.toTypedArray()) { _, which ->
                selectIndex(which)
                clearMessage()
                onSelected?.invoke(this)
            }
            .show()
    }
}
