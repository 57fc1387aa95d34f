/*
 * Fills an animation builder with one slide animation for each of four transitions: forward entry,
 * forward exit, and the two used when the back stack pops.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.AnimBuilder
import es.valrelor.clubonce.R

/**
 * Configurator object for animation builders in CaldaVioEconomic navigation.
 */
internal object SlideAnimConfigurator : (AnimBuilder) -> Unit {
    override fun invoke(builder: AnimBuilder) {
        configureAnimations(builder)
    }

    private fun configureAnimations(builder: AnimBuilder) {
        builder.apply {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            // The pop animations mirror the forward ones, so going back slides the screens the
            // opposite way.
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }
}
