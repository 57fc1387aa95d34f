/*
 * Sets up the navigation action that leads to the nav_benefit_request_docs_c destination and gives
 * it the slide animations from SlideNavOptionsConfigurator.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

internal object Action14Configurator : (NavActionBuilder) -> Unit {
    override fun invoke(builder: NavActionBuilder) {
        configureAction(builder)
    }

    private fun configureAction(builder: NavActionBuilder) {
        builder.apply {
            destinationId = R.id.nav_benefit_request_docs_c
            navOptions(SlideNavOptionsConfigurator)
        }
    }
}
