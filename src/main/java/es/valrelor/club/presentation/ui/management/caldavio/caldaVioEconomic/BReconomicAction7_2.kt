/*
 * Configures a navigation action that targets nav_benefit_request_docs_b and animates the move
 * between screens.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

internal object BReconomicAction7_2 : (NavActionBuilder) -> Unit {
    override fun invoke(action: NavActionBuilder) {
        action.destinationId = R.id.nav_benefit_request_docs_b
        // Transitions come from BReconomicNavOptions7_2_1, which applies
        // BReconomicAnimations7_2_1_1.
        action.navOptions(BReconomicNavOptions7_2_1)
    }
}
