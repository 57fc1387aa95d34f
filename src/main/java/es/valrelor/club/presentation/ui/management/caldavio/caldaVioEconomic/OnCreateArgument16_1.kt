/*
 * Configures a navigation argument as a string that must not be null.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OnCreateArgument16_1 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argument: NavArgumentBuilder) {
        configureArgument(argument)
    }

    private fun configureArgument(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        // Unlike OnCreateArgument15_1, nullable is false here, so null is not accepted.
        argument.nullable = false
    }
}
