/*
 * Shows an information page in a web view chosen by the "idOrigin" argument, and offers a button
 * that moves on to the matching request screen. onViewCreated runs three steps on the inflated
 * layout. It sets the button's visibility from the "hideButtonInfoDoc" argument, loads the page
 * for the origin while logging the matching screen event, and attaches a click listener that maps
 * the same origin to a navigation action. The page choice and the navigation choice each read
 * idOrigin when they run, so both when blocks must list the same origin keys to stay in step.
 */
package es.valrelor.club.presentation.ui.management.caldavio

import app.tracking.Tracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import es.valrelor.clubonce.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.clubonce.R
import org.koin.core.context.GlobalContext

/**
 * Fragment that shows additional information on
 * different types of benefit requests
 */
class BRInfoDocFragment : BaseFragment() {

    companion object

    /**
     * Resolved lazily on first use; getOrNull yields null when no Koin context is started, and the
     * safe calls below then skip every tracking call.
     */
    private val tracking: Tracker? by lazy {
        GlobalContext.getOrNull()?.get<Tracker>()
    }
    /**
     * Missing arguments or a missing key both give false, so the button is shown by default.
     */
    private fun shouldHideButton(): Boolean {
        return arguments?.getBoolean("hideButtonInfoDoc") ?: false
    }

    /**
     * Null when arguments or the key are absent, and null falls to the else branches of both when
     * blocks.
     */
    private fun getIdOrigin(): String? {
        return arguments?.getString("idOrigin")
    }

    /**
     * Uses view!!, so it must run only after onCreateView has returned a view, as it does from
     * onViewCreated.
     */
    private fun updateButtonVisibility() {
        view!!.findViewById<MaterialButton>(ViewIds.infoDocButton).apply {
            visibility = if (shouldHideButton()) View.GONE else View.VISIBLE
        }
    }

    private fun loadDocumentUrl() {

        val webView = view?.findViewById<android.webkit.WebView>(ViewIds.infoDocWebView)
        // JavaScript is switched on before loadUrl below, so the loaded page runs with it enabled.
        webView?.settings?.javaScriptEnabled = true

        // Each known origin logs its own screen event and yields its page address; for example
        // "idBRMaterial" logs the material info-doc screen and picks the materials page. An
        // unknown or null origin logs nothing and yields an empty string.
        val url = when (getIdOrigin()) {
            "idBREconomicSocialBenefit" -> {
                tracking?.trackScreenCaldaVioEconomicSocialInfoDoc()
                "https://webservice.example//html/webview/documentos-bienestar.html"
            }
            "idBREconomicStudy" -> {
                tracking?.trackScreenCaldaVioEconomicStudyInfoDoc()
                "https://webservice.example//html/webview/documentos-estudio.html"
            }
            "idBREconomicEmployment" -> {
                tracking?.trackScreenCaldaVioEconomicEmploymentInfoDoc()
                "https://webservice.example//html/webview/documentos-empleo.html"
            }
            "idBRMaterial" -> {
                tracking?.trackScreenCaldaVioMaterialInfoDoc()
                "https://webservice.example//html/webview/documentos-materiales.html"
            }
            "idBRAgreement" -> {
                tracking?.trackScreenCaldaVioCenterAgreementInfoDoc()
                "https://webservice.example//html/webview/documentos-convenio.html"
            }
            else -> {
                ""
            }
        }

        // This lookup uses view!!, so unlike the optional lookup above it requires the view to
        // exist.
        view!!.findViewById<android.webkit.WebView>(ViewIds.infoDocWebView).apply {
            loadUrl(url)
        }
    }

    private fun setupButtonClickListener() {
        view!!.findViewById<MaterialButton>(ViewIds.infoDocButton).apply {
            setOnClickListener {
                // The origin is read at click time, not when the listener is attached; an unknown
                // or null origin yields -1 as the action id.
                val action = when (getIdOrigin()) {
                    "idBREconomicSocialBenefit" -> {
                        R.id.action_BRInfoDocFragment_to_BREconomicSocialBenefitFragment
                    }
                    "idBREconomicStudy" -> {
                        R.id.action_BRInfoDocFragment_to_BREconomicStudyFragment
                    }
                    "idBREconomicEmployment" -> {
                        R.id.action_BRInfoDocFragment_to_BREconomicSEmploymentFragment
                    }
                    "idBRMaterial" -> {
                        R.id.action_BRInfoDocFragment_to_BRSMaterialFragment
                    }
                    "idBRAgreement" -> {
                        R.id.action_BRInfoDocFragment_to_BRAgreementFragment
                    }
                    else -> {
                        -1
                    }
                }
                // Navigates with the fragment's NavController, using the action id chosen above.
                this@BRInfoDocFragment.findNavController().navigate(action)
            }
        }
    }
    /**
     * The three steps do not depend on each other; each needs the view returned by onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateButtonVisibility()
        loadDocumentUrl()
        setupButtonClickListener()
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to the
        // container.
        return inflater.inflate(R.layout.fragment_br_info_doc, container, false)
    }
}
