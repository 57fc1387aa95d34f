/*
 * Presenter for a web-page screen that tracks the page view when attached, and on each page start
 * hides the web view, shows progress and, when the URL is a login URL, runs a login interactor
 * whose success reloads the view's initial URL. Which interactor runs depends on whether the view
 * handles external links. URLs that are not login URLs bring the web view back and dismiss the
 * dialog.
 */
package es.valrelor.club.presentation.ui.home

import es.valrelor.club.presentation.common.BasePresenter
import java.util.Locale
import w6.ClubWebView
import app.maintenance.GetLocationDataInteractor
import app.maintenance.GetUserDataInteractor
import app.maintenance.LoginInteractor
import app.maintenance.PasswordInteractor

open class ClubWebPresenter(
    private var loginInteractor: LoginInteractor,
    private var loginManagementInteractor: PasswordInteractor,
    private val getCookieManagementInteractor: GetLocationDataInteractor,
    private val getCookieInteractor: GetUserDataInteractor
) : BasePresenter<ClubWebView>() {

    companion object {
        private const val REQUEST_LOGIN = "require_login"
        private const val CLUB_URL_BASE = "https://portal.example/"
    }

    /**
     * Example: a page name of "Club Home" gives "club_home", using the default locale for
     * lower-casing.
     */
    private fun getScreenName(): String {
        return view.getPageName().replace(" ", "_").lowercase(Locale.getDefault())
    }

    /**
     * Both substrings are required, so a login marker on another host does not count, and a null
     * URL is never a login URL.
     */
    private fun isLoginUrl(url: String?): Boolean {
        return url != null && url.contains(REQUEST_LOGIN) && url.contains(CLUB_URL_BASE)
    }

    /**
     * Progress is shown before any page has started, so the view opens in a loading state.
     */
    override fun onViewAttached() {
        view.showProgress()
        trackScreenView()
    }

    /**
     * Only loginInteractor is cancelled here; the interactor chosen when external-link handling is
     * on is not touched.
     */
    override fun onCleared() {
        loginInteractor.cancel()
    }

    fun getLoginInteractor(): LoginInteractor {
        return loginInteractor
    }

    /**
     * Login URLs are skipped so that the web view stays hidden while onPageStarted's login request
     * is still running.
     */
    fun handleInvalidUrl(url: String?) {
        if (!isLoginUrl(url)) {
            view.showWebView()
            view.dismissDialog()
        }
    }

    /**
     * The web view is hidden on every page start, not only on login URLs; handleInvalidUrl or the
     * view brings it back.
     */
    fun onPageStarted(url: String?) {
        view.hideWebView()
        view.showProgress()
        if (isLoginUrl(url)) {
            view.setNavigationVisible(false)
            // On success the response is discarded and the initial URL is loaded again, which
            // starts a new page once login is done.
            execute(
                if (view.hasExternalLinkHandling()) {
                    loginManagementInteractor
                } else {
                    loginInteractor
                },
                onSuccessIgnoreResponse = ::successLoginIgnoreResponse
            )
        }
    }

    fun handleBack() {
        // Without storage permission, only the request is made; the download, dialog dismissal and
        // web view display wait for a later call.
        if (!view.hasStoragePermission()) {
            view.requestStoragePermission()
        } else {
            view.startDownload()
            view.dismissDialog()
            view.showWebView()
        }
    }

    protected fun successLoginIgnoreResponse() {
        view.loadInitialUrl()
    }

    /**
     * Tracks the screen view under the page name, in lower case with spaces replaced by underscores.
     */
    protected fun trackScreenView() {
        tracking?.trackWebview(getScreenName())
    }

}
