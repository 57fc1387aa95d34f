package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import es.valrelor.clubonce.R

/** A bullet line: a dot and its text (R.id.textDescription). */
class TextDotComponent(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        // Inflated into this layout, so its text view is found through this component's
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_text_dot, this, true)
    }
}
