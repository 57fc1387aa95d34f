/*
 * Shows an articles HTML string, set by the injected NewsPresenter, in the web view inherited from
 * ClubWebFragment. newInstance stores the title and site URL, which getInitialUrl and getBaseUrl
 * read back. setArticles has to run before loadInitialUrl, because the web view renders whatever
 * string is held at that moment. The header arrow and the system back button both hand control to
 * the host activity's home screen.
 */
package es.valrelor.club.presentation.ui.news

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView

import es.valrelor.clubonce.R.id as ViewIds
import util.hide as gone

import articles.ArticlesView

import es.valrelor.club.presentation.ui.home.ClubWebFragment
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity

import org.koin.android.ext.android.inject

class NewsFragment: ClubWebFragment(), ArticlesView {

    /**
     * Empty until setArticles runs, and loadInitialUrl renders it as it is, so an early load shows
     * a blank page.
     */
    private var articlesHtml = ""
    override val presenter: NewsPresenter by inject()

    companion object {
        // title goes into pageTitle and urlSite into pageDescription. getInitialUrl and getBaseUrl
        // return them later.
        fun newInstance(title: String, urlSite: String): NewsFragment {
            val instance = NewsFragment()
            instance.pageTitle = title
            instance.pageDescription = urlSite
            return instance
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not a HomeTabsActivity.
     */
    private fun returnToHomeTabs() {
        (activity as HomeTabsActivity).replaceWithHome()
    }

    override fun setArticles(articles: String){
        articlesHtml = articles
    }

    override fun loadInitialUrl() {
        // Nothing loads if the view is not created yet. The site URL is used as the base, so
        // relative links in the HTML resolve against it.
        view?.findViewById<WebView>(ViewIds.webView)?.loadDataWithBaseURL(getBaseUrl(), articlesHtml,  "text/html", "UTF-8", null)
    }

    override fun isExternalLinkAllowed(): Boolean {
        return false
    }

    override fun isSilentLoad(): Boolean {
        return false
    }

    override fun getInitialUrl(): String {
        return pageTitle
    }

    override fun getBaseUrl(): String {
        return pageDescription
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<AppCompatImageView>(ViewIds.arrowBack).setOnClickListener {
            returnToHomeTabs()
        }

        // The fragment is the lifecycle owner, so the callback is dropped when the fragment is
        // destroyed. Because it is enabled from the start, it replaces the default back
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                returnToHomeTabs()
            }
        })

        requireView().findViewById<View>(ViewIds.arrowBack).gone()
        // The header shows getInitialUrl, which returns the title passed to newInstance.
        requireView().findViewById<TextView>(ViewIds.textTitle).text = getInitialUrl()
    }

}
