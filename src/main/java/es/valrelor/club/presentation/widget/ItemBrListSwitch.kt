package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import es.valrelor.clubonce.R

/**
 * A list row with a title and a switch; a tap on the row toggles the switch and tells the checked
 * listener. setChecked changes the switch without telling it.
 */
class ItemBrListSwitch(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var checkedListener: ((Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_br_list_switch, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemBrListSwitch, 0, 0)
        findViewById<TextView>(R.id.switchTitle).text = typedArray.getString(R.styleable.ItemBrListSwitch_title)
        typedArray.recycle()
        isClickable = true
    }

    fun setCheckedListener(listener: (Boolean) -> Unit) {
        checkedListener = listener
    }

    fun setChecked(checked: Boolean) {
        findViewById<SwitchCompat>(R.id.switchControl).isChecked = checked
    }

    fun isChecked(): Boolean = findViewById<SwitchCompat>(R.id.switchControl).isChecked

    override fun performClick(): Boolean {
        setChecked(!isChecked())
        checkedListener?.invoke(isChecked())
        return super.performClick()
    }
}
