package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder

/**
 * Navigation action whose destination id must exist in the same graph, or navigating with it
 * throws.
 */
object OnCreateAction14_2 : Function1<NavActionBuilder, Unit> {
    override fun invoke(action: NavActionBuilder) {
        configureAction(action)
    }

    private fun configureAction(action: NavActionBuilder) {
        // Destination 10 is used only by this action among these files.
        action.destinationId = 10
        action.navOptions(OnCreateNavOptions14_2)
    }
}
