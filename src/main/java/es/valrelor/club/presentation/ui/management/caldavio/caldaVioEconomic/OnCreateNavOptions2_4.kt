/*
 * Links OnCreateAction2_4 to its animations: that action passes this object to navOptions, and
 * this object applies OnCreateAnim2_4.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavOptionsBuilder

object OnCreateNavOptions2_4 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        configureNavOptions(navOptions)
    }

    private fun configureNavOptions(navOptions: NavOptionsBuilder) {
        navOptions.anim(OnCreateAnim2_4)
    }
}
