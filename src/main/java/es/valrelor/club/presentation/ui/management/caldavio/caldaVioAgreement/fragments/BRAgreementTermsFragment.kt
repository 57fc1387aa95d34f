/*
 * Terms step of the agreement flow on top of BRTermsFragment. It requires the third check and
 * reports each opened document to the tracker when one is available. Both terms and personal-data
 * links go to the same terms screen by URL, and the success message appears on the smart feed
 * screen with a fixed title and the message as subtitle.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.clubonce.R
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRTermsFragment
import org.koin.core.context.GlobalContext
import app.tracking.Tracker

class BRAgreementTermsFragment : BRTermsFragment() {

    // Resolved from the global Koin context; null when Koin is not started
    private val tracking : Tracker? by lazy {
        // The lookup is lazy, so it runs on first use; each tracking call below is skipped while
        // this is null.
        GlobalContext.getOrNull()?.getOrNull<Tracker>()
    }

    override fun isThirdCheckRequired(): Boolean = true

    override fun openTerms(title: String, url: String) {
        tracking?.trackScreenCaldaVioWebviewConditions()
        // The title is not passed on; only the URL reaches the terms screen.
        navigateToTerms(url)
    }

    override fun openPersonalData(url: String) {
        tracking?.trackScreenCaldaVioWebviewTreatment()
        navigateToTerms(url)
    }

    override fun showMessage(message: String) {
        val bundle = bundleOf(
            "feedTitle" to getString(R.string.request_send_title),
            "feedSubtitle" to message
        )
        findNavController().navigate(R.id.smartFeedSuccessFragment, bundle)
    }

    private fun navigateToTerms(url: String?) {
        val bundle = bundleOf("urlTerms" to url)
        findNavController().navigate(R.id.termsFragment, bundle)
    }

    override fun getSelectedSection(): String = "convenio"

}
