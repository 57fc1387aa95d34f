/*
 * Shows a web page inside the menu tab on top of ClubWebFragment, which is configured through the
 * overridden hooks. newInstance stores its title argument in pageTitle and its urlSite in
 * pageDescription. A back press, from the toolbar button or the system, walks the WebView history
 * and, once that history is used up, asks HomeTabsActivity to show the menu again.
 */
package es.valrelor.club.presentation.ui.menu

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import es.valrelor.club.presentation.ui.home.ClubWebFragment
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.clubonce.R

/**
 * A menu web page, with the app's style sheet injected. Back goes through the page's history, then to the menu.
 */
open class MenuWebFragment : ClubWebFragment() {

    companion object {
        fun newInstance(title: String, urlSite: String): MenuWebFragment {
            val fragment = MenuWebFragment()
            fragment.pageTitle = title
            fragment.pageDescription = urlSite
            return fragment
        }
    }

    override fun getInitialUrl(): String = pageTitle

    override fun getBaseUrl(): String = pageDescription

    override fun isExternalLinkAllowed() = false

    /**
     * WebNotCSSFragment overrides only this hook, returning false.
     */
    override fun isSilentLoad() = true

    private fun handleBack() {
        // The view may already be gone; a null WebView is treated like an empty history and leads
        // straight to the menu.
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
        // The callback is enabled from the start and bound to this fragment's lifecycle, so it
        // stops catching back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }
}
