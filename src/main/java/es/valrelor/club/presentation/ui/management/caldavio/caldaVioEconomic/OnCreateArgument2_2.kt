/*
 * Configures a navigation argument as a non-null boolean with false as its default.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OnCreateArgument2_2 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(argument: NavArgumentBuilder) {
        configureArgument(argument)
    }

    private fun configureArgument(argument: NavArgumentBuilder) {
        argument.type = NavType.BoolType
        argument.nullable = false
        // With this default, a navigation that omits the argument reads it as false.
        argument.defaultValue = false
    }
}
