package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A screen's header: its title and description (textDescription) laid out one under the other.
 */
class HeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
