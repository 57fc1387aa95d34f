/*
 * Adds a date picker to TextSelectorView. onSelect opens a DatePickerDialog at the last picked
 * date, or today if none was picked. The picked date is kept in valueCalendar and shown as text
 * using formatterDate.
 */
package es.valrelor.club.presentation.widget.TextSelector

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import app.ui.widgets.TextSelectorView
import app.util.DateConvertKt
import java.util.Calendar

/**
 * A date selector: a tap opens a date picker, the picked date is shown with the formatter pattern.
 */
class TextSelectorDate(context: Context, attrs: AttributeSet?) : TextSelectorView(context, attrs) {

    private var formatterDate = "dd/MM/yyyy"
    /**
     * Null until the user picks a date; getValueCalendar returns it as it is.
     */
    private var valueCalendar: Calendar? = null

    /**
     * Only later picks use the new pattern; text already shown is not redrawn.
     */
    fun setFormatterDate(pattern: String) {
        formatterDate = pattern
    }

    fun getValueCalendar(): Calendar? = valueCalendar

    override fun onSelect() {
        val shown = valueCalendar ?: Calendar.getInstance()
        // The dialog's month is zero-based and goes straight into Calendar.set, so 15 March
        // arrives as (year, 2, 15). clear() drops the current time first, so the stored date is
        // set to midnight.
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }
            valueCalendar = picked
            clearMessage()
            setText(DateConvertKt.formatDate(picked.time, formatterDate))
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show()
    }
}
