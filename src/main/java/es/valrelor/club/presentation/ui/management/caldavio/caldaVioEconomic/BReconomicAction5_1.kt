package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder

internal object BReconomicAction5_1 : (NavActionBuilder) -> Unit {
    override fun invoke(action: NavActionBuilder) {
        // This id must match a destination in the graph, or navigating with this action fails.
        action.destinationId = 8
        action.navOptions(BReconomicNavOptions5_1_1)
    }
}
