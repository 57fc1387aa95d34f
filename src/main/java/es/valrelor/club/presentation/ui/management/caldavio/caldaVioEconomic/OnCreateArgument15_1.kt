/*
 * Configures a navigation argument as a string that may be null.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OnCreateArgument15_1 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argument: NavArgumentBuilder) {
        configureArgument(argument)
    }

    private fun configureArgument(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        // With nullable true, null is an accepted value for this argument.
        argument.nullable = true
    }
}
