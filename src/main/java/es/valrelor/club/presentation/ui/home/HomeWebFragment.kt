/*
 * Web screen for the home tab that takes its page title and URL from newInstance and turns off
 * external links while loading silently. The back button and the system back press follow the same
 * path. They step back in the WebView's history unless that is not possible or the current page is
 * the news landing page, and in those cases they return the activity to the home list.
 */
package es.valrelor.club.presentation.ui.home

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.clubonce.R.id as ViewIds
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity

class HomeWebFragment : ClubWebFragment() {

    companion object {
        /**
         * The URL goes into pageDescription, which getBaseUrl returns.
         */
        fun newInstance(title: String, urlSite: String): HomeWebFragment {
            val fragment = HomeWebFragment()
            fragment.pageTitle = title
            fragment.pageDescription = urlSite
            return fragment
        }
    }

    override fun getInitialUrl(): String {
        return pageTitle
    }

    override fun getBaseUrl(): String {
        return pageDescription
    }

    override fun isExternalLinkAllowed() = false

    override fun isSilentLoad() = true

    /**
     * Example: if the WebView can go back and its URL does not contain "news.example/?from=app",
     * it shows progress, hides itself and goes back; a null URL also counts as not matching.
     */
    private fun handleBackNavigation() {
        val valueWeb = view?.findViewById<WebView>(ViewIds.webView)
        valueWeb?.apply {
            if (canGoBack()) {
                val currentUrl = requireView().findViewById<WebView>(ViewIds.webView).url
                if (currentUrl?.contains(
                        "news.example/?from=app"
                    ) != true
                ) {
                    showProgress()
                    hideWebView()
                    requireView().findViewById<WebView>(ViewIds.webView).goBack()
                    return
                }
            }
        }
        (activity as HomeTabsActivity).replaceWithHome()
    }

    private fun onCloseClick(view: View) {
        handleBackNavigation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
            onCloseClick(it)
        }
        // The callback is tied to this fragment's lifecycle, so it stops taking back presses once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            }
        )
    }
}
