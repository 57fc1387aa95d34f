/*
 * Configures a navigation action that targets nav_benefit_request_study and animates the move
 * between screens.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavActionBuilder
import es.valrelor.clubonce.R

internal object BReconomicAction4_1 : (NavActionBuilder) -> Unit {
    override fun invoke(action: NavActionBuilder) {
        action.destinationId = R.id.nav_benefit_request_study
        // Transitions come from BReconomicNavOptions4_1_1, which applies
        // BReconomicAnimations4_1_1_1.
        action.navOptions(BReconomicNavOptions4_1_1)
    }
}
