package es.valrelor.club.presentation.ui.login

import es.valrelor.club.domain.error.ApiError
import es.valrelor.club.domain.error.SessionExpiredError
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.presentation.common.BasePresenter
import app.maintenance.LoginInteractor
import app.models.findActiveDay
import app.models.isWithinMaintenanceWindow
import z6.LoginView

/**
 * Presenter of the login screen.
 */
class LoginPresenter(
    private val loginInteractor: LoginInteractor
) : BasePresenter<LoginView>() {

    /**
     * Cancels the pending login operations.
     */
    override fun onCleared() {
        // Pending login work is cancelled when the presenter is cleared.
        cancelLogin()
    }

    /**
     * Tells the [loginInteractor] to cancel all the background operations.
     */
    fun cancelLogin() {
        loginInteractor.cancel()
    }

    /**
     * Fills the saved username and hides the fingerprint layout when the user is not remembered.
     */
    fun checkSavedSession() {
        // Update the username input field with the saved one
        fillSavedUsername()

        // Runs after fillSavedUsername, so a touch layout shown by checkTouchIdAvailability is
        // hidden again when the user is not remembered.
        if (loginInteractor.isRemembered().not()) {
            hideTouchLayout()
        }
    }

    /**
     * Tries to get the saved username from the interactor and fill the username field with it.
     */
    fun fillSavedUsername() {
        val username = loginInteractor.getSavedUsername()

        // The username is filled in and fingerprint login offered only when a saved username
        // exists; an empty one leaves the field untouched.
        if (username.isNotEmpty()) {
            view.setUsername(username)
            view.checkTouchIdAvailability()
        }
    }

    /**
     * Hide the fingerprint sign in layout.
     */
    fun hideTouchLayout() {
        view.hideTouchLayout()
    }

    /**
     * Login in the user and bypass the form validation.
     */
    fun loginWithEmptyCredentials() {
        // Empty strings skip validateFields and are sent to the interactor as they are.
        requestLogin("", "")
    }

    /**
     * Read the form content and validate it.
     * Validation success -> Login with the introduced credentials.
     * Validation fails -> Show the form errors.
     */
    fun onLoginClick() {
        if (validateFields()) {
            requestLogin(username = view.getUsername(), password = view.getPassword())
        }
    }

    private fun successLoginIgnoreResponse() {
        tracking?.trackLogin()
        view.dismissDialog()

        view.onLoginSuccess()
    }

    /**
     * Fill the [loginInteractor] login credentials and then perform the login operation
     * to log in the user.
     */
    fun requestLogin(username: String, password: String) {
        // The progress dialog is dismissed by successLoginIgnoreResponse or sessionExpired; other
        // failures rely on the base presenter's handling.
        view.showProgress()

        // Credentials must be set before executeInteractor runs the interactor.
        loginInteractor.setCredentials(username, password)

        execute(
            interactor = loginInteractor,
            onSuccessIgnoreResponse = this::successLoginIgnoreResponse,
            sessionExpired = this::sessionExpired
        )
    }

    /**
     * Performs the login fields validation and returns true in case all the fields are valid.
     * An error is shown for every empty field.
     */
    fun validateFields() : Boolean {
        var isValid = true

        // The password is checked before the username so both errors can be shown on one click;
        // the username check returns early but the password error is already set.
        if (view.getPassword().isBlank()) {
            view.showPasswordError()
            isValid = false
        }

        if (view.getUsername().isBlank()) {
            view.showUsernameError()
            // Blank means empty or whitespace only, so "  " fails too.
            return false
        }

        return isValid
    }

    override fun onViewAttached() {
        // Ignore this callback for the LoginPresenter
    }

    override fun handleConfiguration(configuration: ConfigurationModel) {
        val activeDay = configuration.findActiveDay("portal")

        // An active day for "portal" replaces the form with its alert; otherwise the form and
        // saved session are shown.
        if (activeDay != null) {
            view.showError(activeDay.alertTitle, activeDay.alertMessage)
        } else {
            view.showLoginForm()
            checkSavedSession()
        }

        // Check whether a maintenance window is active
        if (configuration.isWithinMaintenanceWindow()) {
            updateActualWarning(configuration)
        }
    }


    /**
     * Never changed here, so warnings are always enabled for this presenter.
     */
    private var isActive = true
    override fun isWarningEnabled(): Boolean {
        return isActive
    }


    /**
     * Handle an api error configuration.
     */
    override fun onApiErrorConfiguration(errorDescription: ApiError) {
        // Always show the form, even if we have received an error of the API.
        showLoginForm()
    }

    override fun sessionExpiredAppconfig(sessionExpiredError: SessionExpiredError) {
        // Show the form instead of the default handling.
        showLoginForm()
    }

    private fun sessionExpired(sessionExpiredError: SessionExpiredError) {
        view.dismissDialog()
        view.showError(sessionExpiredError.message, false)
    }


    private fun showLoginForm() {
        view.dismissDialog()
        view.showLoginForm()
        checkSavedSession()
    }
}
