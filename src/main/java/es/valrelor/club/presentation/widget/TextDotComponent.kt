package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import es.valrelor.clubonce.R

/**
 * A bullet line: a dot followed by its text (view id textDescription).
 */
class TextDotComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        addView(TextView(context).apply { text = "\u2022 " })
        addView(TextView(context).apply { id = R.id.textDescription })
    }
}
