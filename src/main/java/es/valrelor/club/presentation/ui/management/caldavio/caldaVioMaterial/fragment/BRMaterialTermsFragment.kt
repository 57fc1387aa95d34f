/*
 * Adapts the shared terms screen to the material section. The terms link and the personal-data
 * link each fire their own tracking call, then open through the informative page. A message ends
 * the flow on the request-sent screen, and the third check is not required here.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment

import app.tracking.Tracker
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import org.koin.core.context.GlobalContext
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRTermsFragment
import es.valrelor.clubonce.R

class BRMaterialTermsFragment : BRTermsFragment() {

    override fun getSelectedSection(): String = "materiales"

    // Null when no Koin application has been started
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }

    override fun isThirdCheckRequired(): Boolean = false

    /**
     * secondaryUrl is dropped; only url is shown.
     */
    override fun openTerms(url: String, secondaryUrl: String) {
        tracking?.trackScreenCaldaVioWebviewConditions()
        // This resolves to the private single-argument overload below, not back to this override,
        // because the argument counts differ.
        openTerms(url)
    }

    override fun openPersonalData(url: String) {
        tracking?.trackScreenCaldaVioWebviewTreatment()
        openTerms(url)
    }

    /**
     * The message becomes the subtitle under the fixed request-sent title.
     */
    override fun showMessage(message: String) {
        findNavController().navigate(
            R.id.action_br_terms_to_request_send,
            bundleOf(
                "feedTitle" to getString(R.string.request_send_title),
                "feedSubtitle" to message
            )
        )
    }

    /**
     * The bundle stores url as given under urlTerms, null included.
     */
    private fun openTerms(url: String?) {
        findNavController().navigate(
            R.id.action_br_terms_to_informative_page_data,
            bundleOf("urlTerms" to url)
        )
    }
}
