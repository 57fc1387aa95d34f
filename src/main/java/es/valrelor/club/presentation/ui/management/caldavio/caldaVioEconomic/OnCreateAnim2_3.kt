/*
 * Sets the four transition animations on an AnimBuilder; OnCreateNavOptions2_3 passes this object
 * to its anim block.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.AnimBuilder
import es.valrelor.clubonce.R

object OnCreateAnim2_3 : Function1<AnimBuilder, Unit> {
    override fun invoke(anim: AnimBuilder) {
        configureAnimations(anim)
    }

    private fun configureAnimations(anim: AnimBuilder) {
        // The pop pair plays when the back stack is popped, and the other two play on forward
        // moves.
        anim.enter = R.anim.slide_in_right
        anim.exit = R.anim.slide_out_left
        anim.popEnter = R.anim.slide_in_left
        anim.popExit = R.anim.slide_out_right
    }
}
