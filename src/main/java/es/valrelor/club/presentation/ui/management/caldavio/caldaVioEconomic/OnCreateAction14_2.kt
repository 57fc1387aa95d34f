package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

/**
 * Navigation action whose destination id must exist in the same graph, or navigating with it
 * throws.
 */
object OnCreateAction14_2 : Function1<NavActionBuilder, Unit> {
    override fun invoke(action: NavActionBuilder) {
        configureAction(action)
    }

    private fun configureAction(action: NavActionBuilder) {
        // This destination is used only by this action among these files.
        action.destinationId = R.id.nav_benefit_request_next_page
        action.navOptions(OnCreateNavOptions14_2)
    }
}
