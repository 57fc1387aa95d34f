/*
 * Declares a navigation argument that carries a string value.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BReconomicStringArgument7_1 : (NavArgumentBuilder) -> Unit {
    override fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        // Being nullable, the argument accepts null as well as a string.
        argument.nullable = true
    }
}
