package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import es.valrelor.clubonce.R

/**
 * One yes/no option of a benefit request: its title (or the layout's title attribute) and a switch
 * labelled with the text for its current state. A tap on the row toggles the switch; setChecked
 * changes it without telling the checked listener.
 */
class ItemBrListSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val switchView = SwitchCompat(context)
    private var textChecked = ""
    private var textNotChecked = ""
    private var silent = false

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(switchView)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemBrListSwitch, 0, 0)
        typedArray.getString(R.styleable.ItemBrListSwitch_title)?.let { titleView.text = it }
        // The typed array must be recycled once read, and not used after.
        typedArray.recycle()
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setOptions(checked: String, notChecked: String) {
        textChecked = checked
        textNotChecked = notChecked
        // Until this is called both texts are empty, so the switch shows no label.
        switchView.text = if (switchView.isChecked) textChecked else textNotChecked
    }

    fun isChecked(): Boolean = switchView.isChecked

    override fun performClick(): Boolean {
        // Toggling the switch fires the checked listener, just as a direct tap on it does.
        switchView.toggle()
        return super.performClick()
    }

    fun setChecked(checked: Boolean) {
        // silent is true only while isChecked is set, so the listener hears user taps and row
        // clicks but not this call.
        silent = true
        switchView.isChecked = checked
        silent = false
        // The label is set here too, since without setCheckedListener nothing else updates it.
        switchView.text = if (checked) textChecked else textNotChecked
    }

    fun setCheckedListener(listener: (Boolean) -> Unit) {
        switchView.setOnCheckedChangeListener { _, isChecked ->
            switchView.text = if (isChecked) textChecked else textNotChecked
            if (!silent) listener(isChecked)
        }
    }
}
