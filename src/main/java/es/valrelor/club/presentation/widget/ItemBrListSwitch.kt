package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * One yes/no option of a benefit request: its title and a switch labelled with the text for its
 * current state.
 */
class ItemBrListSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val switchView = SwitchCompat(context)
    private var textChecked = ""
    private var textNotChecked = ""

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(switchView)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setOptions(checked: String, notChecked: String) {
        textChecked = checked
        textNotChecked = notChecked
        switchView.text = if (switchView.isChecked) textChecked else textNotChecked
    }

    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
        switchView.text = if (checked) textChecked else textNotChecked
    }

    fun setCheckedListener(listener: (Boolean) -> Unit) {
        switchView.setOnCheckedChangeListener { _, isChecked ->
            switchView.text = if (isChecked) textChecked else textNotChecked
            listener(isChecked)
        }
    }
}
