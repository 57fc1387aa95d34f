/*
 * Drives the login screen as the view half of LoginPresenter. The activity reads and fills the
 * username and password fields, shows field errors, a full-screen error layout or the login form,
 * and forwards clicks to the presenter. onCreate attaches the activity to the presenter, then
 * underlines the recovery links and wires the click listeners. A login click disables the button
 * until a field error or a dismissed dialog enables it again. On success the username goes to
 * Tracker, the home tabs open and the activity finishes.
 */
package es.valrelor.club.presentation.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.daltetra.mcmsdk.controllers.Tracker
import biometric.BiometricPromptBuilder as TouchIdDialog
import biometric.BiometricUtils as TouchIdHelper
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import adapter.base.ListenerCallbacks
import app.util.ViewUtils
import org.koin.android.ext.android.inject
import z6.LoginView

/**
 * Login screen to do the affiliate login.
 * Screen implemented according to the MVP pattern
 */

class LoginActivity : BaseActivity(), LoginView, TouchIdHelper.Callback {
    /**
     * Builds a plain explicit intent with no extras for other screens to start this activity.
     */
    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    /**
     * Koin resolves this lazily on first access, so the presenter is created by attachView in
     * onCreate.
     */
    private val loginPresenter by inject<LoginPresenter>()

    /**
     * The cast is unchecked because LoginPresenter is typed on LoginView; generic types are erased
     * at runtime, so the cast itself does not throw here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<ListenerCallbacks> {
        return loginPresenter as BasePresenter<ListenerCallbacks>
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    /**
     * The field is read again on every call: validateFields reads it, requestLogin reads it for
     * the credentials, and onLoginSuccess reads it for tracking.
     */
    override fun getUsername(): String {
        return findViewById<TextInputEditText>(ViewIds.editUserName).text.toString()
    }

    override fun getPassword(): String {
        return findViewById<TextInputEditText>(ViewIds.editPassword).text.toString()
    }

    /**
     * The same textView variable is reused for both recovery links, and both get empty trailing
     * lambdas; their clicks are wired in initClickListeners.
     */
    private fun initUI() {
        var textView = findViewById<AppCompatTextView>(ViewIds.textRecoveryPass)

        ViewUtils.underline(
            textView,
            getString(R.string.login_setting_pass_affiliate_underline),
            R.color.northTexasGreen
        ) {}

        textView = findViewById<AppCompatTextView>(ViewIds.textRecoveryPassNoAffiliate)

        ViewUtils.underline(
            textView,
            getString(R.string.login_setting_pass_no_affiliate_underline),
            R.color.northTexasGreen
        ) {}
    }

    private fun openLink(title: String, url: String) {
        sessionManager.openSettingPass(this, title, url)
    }

    private fun initClickListeners() {
        setupLoginButton()
        setupTouchLayout()

        // Each link calls openLink, and so sessionManager.openSettingPass, with its own underlined
        // label as the title and its own fixed URL.
        findViewById<AppCompatTextView>(ViewIds.textRecoveryPass).setOnClickListener {
            openAffiliateRecovery(it)
        }

        findViewById<AppCompatTextView>(ViewIds.textRecoveryPassNoAffiliate).setOnClickListener {
            openNoAffiliateRecovery(it)
        }
    }

    private fun openAffiliateRecovery(@Suppress("UNUSED_PARAMETER") view: View?) {
        openLink(
            getString(R.string.login_setting_pass_affiliate_underline),
            "https://members.example/afiliados/restablecer-clave-segura"
        )
    }

    private fun openNoAffiliateRecovery(@Suppress("UNUSED_PARAMETER") view: View?) {
        openLink(
            getString(R.string.login_setting_pass_no_affiliate_underline),
            "https://members.example/afiliados/mail_password_form"
        )
    }

    private fun setupLoginButton() {
        val button = findViewById<AppCompatButton>(ViewIds.buttonLogin)
        button.setOnClickListener { onLoginButtonClick(it) }
    }

    private fun onLoginButtonClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        val button = findViewById<AppCompatButton>(ViewIds.buttonLogin)
        // Disabled while the click is handled; a field message or the dismissed loading dialog
        // (after a refused or failed login) enables it again.
        ViewUtils.disable(button)

        // The presenter shows field errors when a field is blank, and these enable the button
        // again. Otherwise it shows progress, sets the credentials and runs the interactor.
        loginPresenter.onLoginClick()
    }

    /**
     * The presenter also calls this on success, just before onLoginSuccess, and when the session
     * expires, so the button is enabled again on those paths too.
     */
    override fun dismissDialog() {
        super.dismissDialog()
        findViewById<AppCompatButton>(ViewIds.buttonLogin).isEnabled = true
    }

    private fun setupTouchLayout() {
        findViewById<ConstraintLayout>(ViewIds.touchLayout).setOnClickListener {
            onTouchLayoutClick(
                it
            )
        }
    }

    private fun onTouchLayoutClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        showTouchIdDialog()
    }

    private fun showTouchIdDialog() {
        // This activity is the callback for the prompt, and the negative button's listener is
        // empty.
        TouchIdDialog(this)
            .setTitle(getString(R.string.login_dologin_touchid))
            .setNegativeButton(getString(R.string.fingerauth_dialog_usePass)) { _, _ -> }
            .setCallback(this)
            .show()
    }

    override fun clearErrors() {
    }

    override fun setUsername(username: String) {
        findViewById<TextInputEditText>(ViewIds.editUserName).setText(username)
    }

    override fun hideTouchLayout() {
        ViewUtils.hide(findViewById<ConstraintLayout>(ViewIds.touchLayout))
    }

    override fun reset() {
    }

    /**
     * validateFields checks the password first and then the username, so one click can mark both
     * fields, and each error enables the button.
     */
    override fun showUsernameError() {
        ViewUtils.setError(
            findViewById<TextInputLayout>(ViewIds.viewUserName),
            getString(R.string.error_emptyField)
        )
        findViewById<AppCompatButton>(ViewIds.buttonLogin).isEnabled = true
    }

    override fun showPasswordError() {
        ViewUtils.setError(
            findViewById<TextInputLayout>(ViewIds.viewPassword),
            getString(R.string.error_emptyField)
        )
        findViewById<AppCompatButton>(ViewIds.buttonLogin).isEnabled = true
    }

    /**
     * This and showError switch the same two layouts in opposite ways, so after either call only
     * one of them is visible.
     */
    override fun showLoginForm() {
        findViewById<View>(ViewIds.layoutError).visibility = View.GONE
        findViewById<ConstraintLayout>(ViewIds.layoutLogin).visibility = View.VISIBLE
    }

    /**
     * The presenter calls this only when a saved username is not empty. If the helper reports it
     * available, the prompt opens at once without a tap.
     */
    override fun checkTouchIdAvailability() {
        if (TouchIdHelper.isAvailable(this)) {
            ViewUtils.show(findViewById<ConstraintLayout>(ViewIds.touchLayout))
            showTouchIdDialog()
        } else {
            hideTouchLayout()
        }
    }

    override fun showError(title: String, message: String) {
        findViewById<AppCompatTextView>(ViewIds.textErrorTitle).setText(title)
        findViewById<AppCompatTextView>(ViewIds.textErrorMessage).setText(message)

        findViewById<View>(ViewIds.layoutError).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.layoutLogin).visibility = View.GONE
    }

    override fun onLoginSuccess() {
        // Takes whatever the username field holds at this point, which after a login with empty
        // credentials is the saved username if one was filled, or empty.
        Tracker.getInstance(this).setUserDoc(getUsername())
        sessionManager.openHomeTabs(this)
        finish()
    }

    /**
     * Activity life cycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before the listeners are set, so no click can reach the presenter before it has
        // its view.
        loginPresenter.attachView(this)
        initUI()
        initClickListeners()

        namePage = getString(R.string.tracking_screen_login)
    }

    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Skips validateFields: the presenter shows progress and sends an empty username and password
     * to the interactor.
     */
    override fun onLoginWithoutPassword() {
        loginPresenter.loginWithEmptyCredentials()
    }
}
