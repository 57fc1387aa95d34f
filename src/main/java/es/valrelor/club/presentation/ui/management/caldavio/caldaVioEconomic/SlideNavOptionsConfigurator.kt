/*
 * Turns the slide animation set into navigation options, so an action can get slide transitions by
 * passing this object wherever a NavOptionsBuilder lambda is expected.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavOptionsBuilder

/**
 * Configurator object for slide navigation options in CaldaVioEconomic navigation.
 */
internal object SlideNavOptionsConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        configureNavOptions(builder)
    }

    private fun configureNavOptions(builder: NavOptionsBuilder) {
        builder.anim(SlideAnimConfigurator)
    }
}
