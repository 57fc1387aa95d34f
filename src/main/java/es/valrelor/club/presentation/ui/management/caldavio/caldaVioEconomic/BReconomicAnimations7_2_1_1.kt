/*
 * Sets the slide animations that BReconomicNavOptions7_2_1 passes to its anim call.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.AnimBuilder
import es.valrelor.clubonce.R

internal object BReconomicAnimations7_2_1_1 : (AnimBuilder) -> Unit {
    override fun invoke(anim: AnimBuilder) {
        // Forward navigation uses the enter and exit pair; popping the back stack uses popEnter
        // and popExit.
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popEnter = R.anim.slide_in_left
        anim.popExit = R.anim.slide_out_right
    }
}
