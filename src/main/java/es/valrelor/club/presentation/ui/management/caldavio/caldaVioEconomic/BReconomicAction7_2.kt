package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder

internal object BReconomicAction7_2 : (NavActionBuilder) -> Unit {
    override fun invoke(action: NavActionBuilder) {
        // This id must match a destination in the graph, or navigating with this action fails.
        action.destinationId = 12
        action.navOptions(BReconomicNavOptions7_2_1)
    }
}
