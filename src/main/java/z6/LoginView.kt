/*
 * Declares the calls a login screen answers: reading and setting credentials, clearing or showing
 * field errors, touch ID availability, the login form, titled errors and success.
 */
package z6

import adapter.base.ListenerCallbacks

/**
 * The affiliate's login screen.
 */
interface LoginView : ListenerCallbacks {
    fun getUsername(): String
    fun getPassword(): String
    fun setUsername(username: String)
    fun clearErrors()
    fun reset()
    fun hideTouchLayout()
    fun showUsernameError()
    fun showPasswordError()
    fun showLoginForm()
    fun checkTouchIdAvailability()
    fun showError(title: String, message: String)
    fun onLoginSuccess()
}
