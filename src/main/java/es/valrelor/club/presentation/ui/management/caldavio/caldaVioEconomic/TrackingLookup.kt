package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic

import analytics.Tracker
import di.KoinGlobalHolder

/**
 * Optional lookup strategy for Tracker.
 */
internal object TrackingLookup : () -> Tracker? {
    /**
     * Returns null when no Koin application is registered, instead of throwing.
     */
    override fun invoke(): Tracker? {
        return KoinGlobalHolder.instance.getKoinApplication()
            ?.koin
            ?.get<Tracker>()
    }
}
