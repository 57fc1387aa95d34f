package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

/**
 * Navigation action whose destination id must exist in the same graph, or navigating with it
 * throws.
 */
object OnCreateAction15_3 : Function1<NavActionBuilder, Unit> {
    override fun invoke(action: NavActionBuilder) {
        configureAction(action)
    }

    private fun configureAction(action: NavActionBuilder) {
        // This destination is shared with OnCreateAction14_3, so both actions lead to the same
        // screen.
        action.destinationId = R.id.nav_benefit_request_info_doc
        action.navOptions(OnCreateNavOptions15_3)
    }
}
