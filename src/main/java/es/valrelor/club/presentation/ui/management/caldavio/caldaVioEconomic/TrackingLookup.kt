/*
 * Looks up the Tracker in the global Koin container and returns null instead of failing when Koin
 * has not been started.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import app.tracking.Tracker
import org.koin.core.context.GlobalContext

/**
 * Optional lookup strategy for Tracker.
 */
internal object TrackingLookup : () -> Tracker? {
    override fun invoke(): Tracker? {
        return GlobalContext.getOrNull()
            ?.get<Tracker>()
    }
}
