/*
 * Fetches the news articles once a view attaches: it tracks the screen, shows progress and runs
 * the articles interactor. On success it passes the articles string to the view and asks the view
 * to load it. When the session has expired, it runs the login interactor and, after a successful
 * login, starts the same articles request again. API errors get no handling here.
 */
package es.valrelor.club.presentation.ui.news

import app.maintenance.GetLocationDataInteractor
import app.maintenance.GetSettingsInteractor
import app.maintenance.GetUserDataInteractor
import app.maintenance.LoginInteractor
import app.maintenance.PasswordInteractor
import app.models.ArticlesResponse

import articles.ArticlesView

import es.valrelor.club.domain.error.ApiError
import es.valrelor.club.domain.error.SessionExpiredError
import es.valrelor.club.presentation.ui.home.ClubWebPresenter

class NewsPresenter(
    loginInteractor: LoginInteractor,
    loginManagementInteractor: PasswordInteractor,
    getCookieManagementInteractor: GetLocationDataInteractor,
    getCookieInteractor: GetUserDataInteractor,
    private val getArticlesInteractor: GetSettingsInteractor,
) : ClubWebPresenter(
    loginInteractor, loginManagementInteractor, getCookieManagementInteractor, getCookieInteractor
) {

    /**
     * response is typed Any, so the cast throws ClassCastException if the interactor returns
     * anything other than an ArticlesResponse.
     */
    private fun succesArticles(response: Any) {
        view.dismissDialog()
        val articlesResponse = response as ArticlesResponse
        (view as? ArticlesView)?.setArticles(articlesResponse.articles)
        // This runs even when the view is not an ArticlesView and so received no articles.
        view.loadInitialUrl()
    }

    private fun onApiErrorLogin(error: ApiError) {
        // API errors are not handled on this screen.
    }

    private fun sessionExpired(error: SessionExpiredError) {
        view.showProgress()
        // Log in again and reload the articles afterwards.
        execute(
            interactor = getLoginInteractor(),
            onSuccessIgnoreResponse = ::successLogin
        )
    }

    /**
     * Starts the whole articles request again, including its own session-expired handling.
     */
    private fun successLogin() {
        getArticlesWeb()
    }

    private fun getArticlesWeb(){
        view.showProgress()
        execute(
            interactor = getArticlesInteractor,
            onSuccess = ::succesArticles,
            onApiError = ::onApiErrorLogin,
            sessionExpired = ::sessionExpired
        )
    }

    /**
     * Runs on every attach, so each attach tracks the screen once and fetches fresh articles.
     */
    override fun onViewAttached() {
        trackScreenView()
        getArticlesWeb()
    }

}
