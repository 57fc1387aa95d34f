/*
 * Runs the login screen for the management area: it reacts to app configuration, checks whether
 * access is granted and logs in with a password through interactors passed to BasePresenter's
 * execute. A configuration result leads to logout, a "gestiona" alert or an access check. A
 * granted access dismisses the dialog, triggers the biometric check and opens management when a
 * password is already stored. Each error path dismisses the dialog before showing an access error.
 * The password is set on the login interactor before that interactor is executed.
 */
package es.valrelor.club.presentation.ui.loginmanagement

import contract.LoginManagementView as LoginView
import es.valrelor.club.domain.error.ApiError
import es.valrelor.club.domain.error.CheckAccessManagementError
import es.valrelor.club.domain.error.SessionExpiredError
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.clubonce.R
import app.maintenance.GetIdentityInteractor
import app.maintenance.PasswordInteractor
import app.maintenance.ReadAccountInteractor
import app.models.AccessManagementModel
import app.models.LoginManagementModel
import app.models.RecoveryPassUrlModel
import app.models.findActiveDay

class LoginManagementPresenter(
    private val loginInteractor: PasswordInteractor,
    private val getUrlRecoveryPassInteractor: GetIdentityInteractor,
    private val getAccessManagementInteractor: ReadAccountInteractor
) : BasePresenter<LoginView>() {

    /**
     * Starts true and is only read and written through isGestionaEnabled and setGestionaEnabled;
     * no other method here consults it.
     */
    private var accessEnabled = true

    override fun onViewAttached() {
        tracking?.trackScreenLoginManagement()
    }

    override fun onCleared() {
    }

    override fun isGestionaEnabled(): Boolean {
        return accessEnabled
    }

    override fun setGestionaEnabled(enabled: Boolean) {
        accessEnabled = enabled
    }

    // An active "portal" day logs the user out; an active "gestiona" day only shows its alert.
    override fun handleConfiguration(configuration: ConfigurationModel) {
        if (configuration.findActiveDay("portal") != null) {
            doLogout()
        } else {
            if (configuration.findActiveDay("gestiona") != null) {
                // The early return depends on what showError yields: a non-null result stops here,
                // while a null result falls through to loadAccessManagement after the alert has
                // been shown.
                val gestionaAlert = configuration.findActiveDay("gestiona")?.run {
                    view.showError(alertTitle, alertMessage)
                }
                if (gestionaAlert != null) {
                    return
                }
            }
            loadAccessManagement()
        }
    }

    /**
     * A session expiry during configuration loading is answered by loading access again, the same
     * call that the API-error path below makes.
     */
    override fun sessionExpiredAppconfig(sessionExpiredError: SessionExpiredError) {
        reloadAccessManagement()
    }

    override fun onApiErrorConfiguration(errorDescription: ApiError) {
        loadAccessManagement()
    }

    /**
     * Management opens only when the login interactor reports a stored password; otherwise the
     * screen stays as it is.
     */
    fun navigateIfLoggedIn() {
        if (loginInteractor.isPasswordStored()) {
            view.openManagement()
        }
    }

    fun requestRecoveryPass() {
        // The loading dialog is shown before the recovery URL is requested; no error callbacks
        // are passed, so failures use executeInteractor's defaults.
        view.showProgress()

        execute(
            interactor = getUrlRecoveryPassInteractor,
            onSuccess = this::successGetUrl
        )
    }

    fun onLoginClicked(pass: String) {
        if (isValidPass(pass)) {
            requestLogin(pass)
        }
    }

    /**
     * Passing the empty string directly skips isValidPass, so no empty-password error is shown on
     * this path.
     */
    fun loginWithoutPassword() {
        requestLogin("")
    }

    /**
     * The dialog is dismissed first, then the biometric check runs, and navigation happens only if
     * a password is already stored.
     */
    fun onAccessGranted() {
        view.dismissDialog()
        view.checkBiometric()
        navigateIfLoggedIn()
    }

    private fun loadAccessManagement() {
        execute(
            interactor = getAccessManagementInteractor,
            onSuccess = this::successGetAccess,
            noConnection = this::connectionError,
            onApiError = this::onApiError,
            genericError = this::genericError,
            checkAccessError = this::checkAccessError
        )
    }

    private fun reloadAccessManagement() {
        loadAccessManagement()
    }

    private fun successGetAccess(result: Any) {
        view.dismissDialog()
        // A result of any other type throws ClassCastException; the granted flag alone decides
        // between continuing and showing the model's message.
        val accessManagement = result as AccessManagementModel
        if (accessManagement.granted) {
            onAccessGranted()
        } else {
            view.showErrorAccess(accessManagement.message)
        }
    }

    private fun checkAccessError(error: CheckAccessManagementError) {
        showError(error.message)
    }

    /**
     * Only the login request registers this handler; loadAccessManagement passes no sessionExpired
     * callback.
     */
    private fun sessionExpired(sessionExpiredError: SessionExpiredError) {
        view.dismissDialog()
        view.showErrorAccess(sessionExpiredError.message)
    }

    private fun successGetUrl(result: Any) {
        view.dismissDialog()
        val recoveryModel = result as RecoveryPassUrlModel
        view.onRecoveryUrl(recoveryModel.url)
    }

    private fun requestLogin(pass: String) {
        view.showProgress()
        // execute receives only the interactor, so the password has to be stored on it before the
        // call for the request to use it.
        loginInteractor.setPassword(pass)
        execute(
            interactor = loginInteractor,
            onSuccess = this::success,
            sessionExpired = this::sessionExpired
        )
    }

    private fun success(result: Any) {
        tracking?.trackLoginManagement()
        // The cast only checks the type: a different result throws ClassCastException before
        // onLoginComplete runs.
        result as LoginManagementModel
        onLoginComplete()
    }

    /**
     * Blank means empty or whitespace only, so "   " shows the empty-password error and returns
     * false.
     */
    private fun isValidPass(pass: String) =
        if (pass.isBlank()) {
            view.showEmptyPasswordError()
            false
        } else true

    private fun connectionError() {
        view.dismissDialog()
        // Passes a string resource id, unlike the other error paths, which pass message text.
        view.showErrorAccess(R.string.default_connection_error_message)
    }

    private fun onApiError(errorDescription: ApiError) {
        showError(errorDescription.message)
    }

    private fun genericError() {
        showError()
    }

    /**
     * genericError calls this with no argument, so showErrorAccess receives null as the message.
     */
    private fun showError(message: String? = null) {
        view.dismissDialog()
        view.showErrorAccess(message)
    }

    private fun onLoginComplete() {
        view.dismissDialog()
        view.openManagement()
    }
}
