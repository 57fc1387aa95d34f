/*
 * Declares a navigation argument as a nullable string, and can be handed to the argument DSL
 * wherever a builder lambda is expected.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object StringArgumentConfigurator : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        configureArgument(builder)
    }

    private fun configureArgument(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.StringType
            nullable = true
        }
    }
}
