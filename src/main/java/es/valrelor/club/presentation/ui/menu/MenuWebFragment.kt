package es.valrelor.club.presentation.ui.menu

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.clubonce.R.id as ViewIds
import es.valrelor.club.presentation.ui.home.ClubWebFragment
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity

/**
 * A portal page opened from the menu tab, styled with the app's CSS; back goes through the web
 * history, then to the menu.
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

    override fun isSilentLoad() = true

    private fun handleBackNavigation() {
        val webView = view?.findViewById<WebView>(ViewIds.webView)
        if (webView != null && webView.canGoBack()) {
            onBackPressed2()
            hideWebView()
            webView.goBack()
        } else {
            (activity as HomeTabsActivity).replaceWithMenu()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener {
            handleBackNavigation()
        }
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
