/*
 * Presenter for the splash screen: onViewAttached runs ClearDataInteractor and ignores its result,
 * while checkSession runs IsSyncNeededInteractor and turns its answer into a call on the view.
 */
package es.valrelor.club.presentation.ui.splash

import es.valrelor.club.presentation.common.BasePresenter
import splash.SplashView
import app.maintenance.ClearDataInteractor
import app.maintenance.IsSyncNeededInteractor
import app.maintenance.LoginInteractor

class SplashPresenter(
    private var isUserLoggedInteractor: IsSyncNeededInteractor,
    private var logoutManagementInteractor: ClearDataInteractor,
    private val loginInteractor: LoginInteractor
) : BasePresenter<SplashView>() {

    override fun onViewAttached() {
        execute(logoutManagementInteractor, ::successLogoutManagement)
    }

    override fun onCleared() {
        // Nothing to do
    }

    private fun onCheckSessionSuccess(result: Any) {
        // The result must be a Boolean or this cast throws; true opens home with the saved
        // username, and false goes to hideLoading.
        if (result as Boolean) {
            view.onLoggedIn(loginInteractor.getSavedUsername())
        } else {
            view.hideLoading()
        }
    }

    private fun successLogoutManagement(result: Any) {
        // Nothing to do
    }

    fun checkSession() {
        execute(isUserLoggedInteractor, ::onCheckSessionSuccess)
    }

    override fun isWarningEnabled() = refreshable

    /**
     * It is never changed in this class, so isWarningEnabled always returns true.
     */
    private var refreshable = true
}
