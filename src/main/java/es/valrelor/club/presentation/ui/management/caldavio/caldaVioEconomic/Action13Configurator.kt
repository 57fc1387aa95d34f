package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

internal object Action13Configurator : (NavActionBuilder) -> Unit {
    override fun invoke(builder: NavActionBuilder) {
        configureAction(builder)
    }

    /**
     * Sends the action to the study documents screen; BReconomicNavOptions8_2_1 supplies its
     * options.
     */
    private fun configureAction(builder: NavActionBuilder) {
        builder.apply {
            destinationId = R.id.nav_benefit_request_docs_b1
            navOptions(BReconomicNavOptions8_2_1)
        }
    }
}
