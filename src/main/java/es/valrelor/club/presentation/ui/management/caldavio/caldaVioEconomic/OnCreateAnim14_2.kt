/*
 * Sets the four transition animations on an AnimBuilder; OnCreateNavOptions14_2 passes this object
 * to its anim block.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.AnimBuilder
import es.valrelor.clubonce.R

object OnCreateAnim14_2 : Function1<AnimBuilder, Unit> {
    override fun invoke(anim: AnimBuilder) {
        configureAnim(anim)
    }

    private fun configureAnim(anim: AnimBuilder) {
        // enter and exit play on forward navigation, while popEnter and popExit play when going
        // back.
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popEnter = R.anim.slide_in_left
        anim.popExit = R.anim.slide_out_right
    }
}
