/*
 * Builds the header container in code: it stacks children vertically, paints the background, pads
 * every side equally and inflates the header layout into itself.
 */
package es.valrelor.club.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import es.valrelor.clubonce.R

/**
 * The green header of the management screens: a title and a description (textDescription).
 */
class HeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.northTexasGreen)
        // Converts 24 dp to pixels. For example, a density of 2.0 gives 48 px, and 1.5 gives 36
        // px; toInt drops any fraction.
        val padding = (24 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true)
    }
}
