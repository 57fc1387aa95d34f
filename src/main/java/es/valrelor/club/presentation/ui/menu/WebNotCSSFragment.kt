package es.valrelor.club.presentation.ui.menu

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import es.valrelor.club.presentation.ui.home.ClubWebFragment
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.clubonce.R

/**
 * A menu web page shown as the site serves it (no style sheet injected). Back goes through the page's history, then to the menu.
 */
class WebNotCSSFragment : ClubWebFragment() {

    companion object {
        fun newInstance(title: String, urlSite: String): WebNotCSSFragment {
            val fragment = WebNotCSSFragment()
            fragment.pageTitle = title
            fragment.pageDescription = urlSite
            return fragment
        }
    }

    override fun getInitialUrl(): String = pageTitle

    override fun getBaseUrl(): String = pageDescription

    override fun isExternalLinkAllowed() = false

    override fun isSilentLoad() = false

    private fun handleBack() {
        val webView = view?.findViewById<WebView>(R.id.webView)
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            (activity as HomeTabsActivity).replaceWithMenu()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<android.view.View>(R.id.backButton).setOnClickListener { handleBack() }
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }
}
