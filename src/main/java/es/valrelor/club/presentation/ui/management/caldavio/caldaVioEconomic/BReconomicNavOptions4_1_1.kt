/*
 * Supplies the navigation options for BReconomicAction4_1.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavOptionsBuilder

internal object BReconomicNavOptions4_1_1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // The transition animations are the only option set here.
        navOptions.anim(BReconomicAnimations4_1_1_1)
    }
}
