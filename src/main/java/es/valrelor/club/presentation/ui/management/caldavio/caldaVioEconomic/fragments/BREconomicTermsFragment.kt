/*
 * Fills in the hooks of BRTermsFragment for the economic flow. It opens the terms and the personal
 * data pages in a dialog, and it records a tracking event first when a tracker can be found. It
 * derives a section name from the current navigation destination, shows result messages on a feed
 * screen, and turns off the third checkbox requirement.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRTermsFragment
import es.valrelor.clubonce.R
import org.koin.core.context.GlobalContext
import app.tracking.Tracker

class BREconomicTermsFragment : BRTermsFragment() {

    /**
     * If the Koin context is not started, getOrNull gives null, and the tracking calls below are
     * skipped without failing.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get()
    }

    /**
     * The conditions and the personal data pages both open in the same dialog, which differs only
     * by the URL in its bundle.
     */
    private fun navigateToTerms(url: String) {
        val bundle = bundleOf("urlTerms" to url)
        findNavController().navigate(
            R.id.action_navigate_to_termsConditionDialog,
            bundle
        )
    }

    override fun openTerms(url: String, secondaryUrl: String) {
        tracking?.trackScreenCaldaVioWebviewConditions()
        navigateToTerms(url)
    }

    override fun openPersonalData(url: String) {
        tracking?.trackScreenCaldaVioWebviewTreatment()
        navigateToTerms(url)
    }

    override fun getSelectedSection(): String {
        // Each of three destinations maps to its own section name. Any other destination, or no
        // current destination at all, gives the empty string.
        return when (findNavController().currentDestination?.id) {
            R.id.nav_benefit_request_accept_terms_b -> "empleo"
            R.id.nav_benefit_request_next_page -> "estudio"
            R.id.nav_benefit_request_accept_terms_c -> "bienestar"
            else -> ""
        }
    }

    override fun showMessage(message: String) {
        // The feed screen always uses the same title string, and the message given here becomes
        // its subtitle.
        val bundle = bundleOf(
            "feedTitle" to getString(R.string.request_send_title),
            "feedSubtitle" to message
        )
        findNavController().navigate(R.id.action_navigate_to_feed, bundle)
    }

    /**
     * This flow never requires the third check.
     */
    override fun isThirdCheckRequired(): Boolean {
        return false
    }
}
