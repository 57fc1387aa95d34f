/*
 * Gates entry to a management area behind a password or biometric check, with an injected
 * LoginManagementPresenter making the decisions and this fragment acting as its view. When the
 * activity is created, it attaches itself to the presenter and hands the presenter to the host
 * activity. It then wires its click and editor listeners, and finally asks the presenter to
 * navigate if a login already exists. The presenter drives the UI back through the
 * LoginManagementView overrides, which swap between the content and error panels, show dialogs, or
 * move the HomeTabsActivity host to another tab or screen.
 */
package es.valrelor.club.presentation.ui.loginmanagement

import contract.LoginManagementView
import adapter.base.ListenerCallbacks
import es.valrelor.club.presentation.common.BasePresenter
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewUtils
import biometric.BiometricPromptBuilder
import biometric.BiometricUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BaseFragmentManagement
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.club.presentation.widget.HeaderView
import es.valrelor.club.presentation.widget.customdialog.showFragmentAcceptDialog
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject

class LoginManagementFragment : BaseFragmentManagement(), LoginManagementView,
    BiometricUtils.Callback {

    /**
     * Resolved lazily through Koin on first use, so the presenter is not created until
     * onActivityCreated touches it.
     */
    private val presenter: LoginManagementPresenter by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login_management, container, false)
    }

    /**
     * Order matters: the view must be attached before initUI calls navigateIfLoggedIn, because the
     * presenter may call straight back into this fragment; requireView is safe here because
     * onCreateView has already run.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attachView(this)
        // The cast is unchecked, and the registration is skipped silently when the host is not a
        // BaseActivity.
        @Suppress("UNCHECKED_CAST")
        (activity as? BaseActivity)?.setPresenter(presenter as BasePresenter<ListenerCallbacks>)
        setupListeners()
        initUI()
    }

    /**
     * Offers biometrics only when the device supports them, showing the touch area and prompting
     * at once; otherwise it hides the touch area so only the password path remains. Nothing
     * happens if the fragment has no context.
     */
    override fun checkBiometric() {
        context?.let {
            if (BiometricUtils.isAvailable(it)) {
                ViewUtils.show(requireView().findViewById<View>(R.id.touchLayout))
                setVoiceOverDescription()
                showBiometricPrompt()
            } else {
                hideTouchLayout()
            }
        }
    }

    /**
     * Builds the header's spoken description from the management description followed by the
     * voice-over button text, formatted with the Touch ID label.
     */
    private fun setVoiceOverDescription() {
        val loginManagementDesc = getString(R.string.management_login_description)
        val touchIdDesc =
            String.format(getString(R.string.login_manage_voiceover_button), " Touch ID  ")
        val description = "$loginManagementDesc $touchIdDesc"
        requireView().findViewById<HeaderView>(R.id.headerView)
            .findViewById<TextView>(R.id.textDescription)
            .contentDescription = description
    }

    /**
     * Clears any visible error panel before the presenter continues with the granted access.
     */
    override fun fetchConfiguration() {
        hideError()
        presenter.onAccessGranted()
    }

    override fun openManagement() {
        // Does nothing unless the host is a HomeTabsActivity.
        if (activity is HomeTabsActivity) {
            (activity as HomeTabsActivity).openManagement()
        }
    }

    override fun onConfigurationReady(configurationModel: ConfigurationModel) {
        presenter.handleConfiguration(configurationModel)
    }

    /**
     * The login success and cancel callbacks need no UI work here.
     */
    override fun onLoginSuccess() = Unit

    /**
     * Despite its name, this reopens the login flow through sessionManager and finishes the host.
     * The hard cast requires a HomeTabsActivity host whenever a context is present.
     */
    override fun hideLoading() {
        context?.let {
            sessionManager.openLogin(it)
            (activity as HomeTabsActivity).finish()
        }
    }

    override fun onLoginWithoutPassword() {
        presenter.loginWithoutPassword()
    }

    /**
     * Both showErrorAccess overloads, one taking a resource id and one a plain string, return the
     * user to the home tab once the dialog is accepted.
     */
    override fun showErrorAccess(message: Int) {
        showFragmentAcceptDialog(
            message = getString(message),
            onClickAcceptButton = {
                navigateHome()
            })
    }

    /**
     * Replaces the content panel with the error panel; hideError reverses this.
     */
    override fun showError(title: String, message: String) {
        requireView().let {
            it.findViewById<AppCompatTextView>(R.id.textErrorTitle).text = title
            it.findViewById<AppCompatTextView>(R.id.textErrorMessage).text = message
            it.findViewById<View>(R.id.layoutError).visibility = View.VISIBLE
            it.findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.GONE
        }
    }

    override fun showEmptyPasswordError() {
        val passwordLayout = requireView().findViewById<TextInputLayout>(R.id.viewPassword)
        val emptyFieldError = getString(R.string.error_emptyField)
        ViewUtils.showError(passwordLayout, emptyFieldError)
    }

    /**
     * The null checks let this run safely before the layout is present or after the view is gone.
     */
    override fun hideError() {
        view?.let {
            if (it.findViewById<View>(R.id.layoutError) != null &&
                it.findViewById<ConstraintLayout>(R.id.layoutContent) != null
            ) {
                it.findViewById<View>(R.id.layoutError).visibility = View.GONE
                it.findViewById<ConstraintLayout>(R.id.layoutContent).visibility = View.VISIBLE
            }
        }
    }

    override fun onLoginCancelled() {}

    /**
     * Opens the recovery page under the underlined recovery label as its title.
     */
    override fun onRecoveryUrl(url: String) {
        openUrl(getString(R.string.login_management_setting_pass_underline), url)
    }

    override fun showErrorAccess(message: String?) {
        showFragmentAcceptDialog(
            message = message,
            onClickAcceptButton = {
                navigateHome()
            })
    }

    private fun navigateHome() {
        activity?.let { (it as HomeTabsActivity).selectHomeTab() }
    }

    private fun openUrl(title: String, url: String) {
        context?.let {
            sessionManager.openSettingPass(it, title, url)
        }
    }

    /**
     * Listeners are attached once per view creation, before initUI can trigger any navigation.
     */
    private fun setupListeners() {
        setupLoginButton()
        setupTouchLayout()
        setupPasswordEditor()
        requireView().findViewById<AppCompatTextView>(
            R.id.textRecoveryPass
        ).setOnClickListener { onRecoveryClick(it) }
    }

    private fun setupLoginButton() {
        requireView().findViewById<AppCompatButton>(R.id.btnLoginManagement).setOnClickListener {
            onLoginButtonClick(it)
        }
    }

    private fun setupPasswordEditor() {
        requireView().findViewById<TextInputEditText>(R.id.inputPassword).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    private fun setupTouchLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.touchLayout).setOnClickListener {
            onTouchLayoutClick(it)
        }
    }

    /**
     * Underlines the recovery label and gives accessibility services its text followed by "
     * enlace". The logged-in check runs last, so the UI is complete before any possible
     * navigation.
     */
    private fun initUI() {
        requireView().findViewById<AppCompatTextView>(
            R.id.textRecoveryPass
        ).apply {
            ViewUtils.underline(
                this,
                getString(R.string.login_management_setting_pass_underline),
                R.color.northTexasGreen
            ) {}
            contentDescription = "${requireView().findViewById<AppCompatTextView>(
                R.id.textRecoveryPass
            ).text} enlace"
        }

        presenter.navigateIfLoggedIn()
    }

    private fun onRecoveryClick(view: View) {
        presenter.requestRecoveryPass()
    }

    /**
     * Sends the raw field text, which is an empty string when nothing is typed, and leaves
     * validation to the presenter.
     */
    private fun onLoginButtonClick(view: View) {
        presenter.onLoginClicked(requireView().findViewById<TextInputEditText>(R.id.inputPassword).text.toString())
        ViewUtils.hideKeyboard(requireView().findViewById<AppCompatButton>(R.id.btnLoginManagement))
    }

    private fun onTouchLayoutClick(view: View) {
        showBiometricPrompt()
    }

    /**
     * Only the Done action submits the password. Returning false leaves the editor's default
     * handling of the action in place.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            view?.let { ViewUtils.hideKeyboard(it) }
            presenter.onLoginClicked(requireView().findViewById<TextInputEditText>(R.id.inputPassword).text.toString())
        }
        return false
    }

    /**
     * Builds a fresh prompt on every call. The negative button only dismisses it, and results come
     * back through this fragment as the prompt's callback.
     */
    private fun showBiometricPrompt() {
        activity?.let {
            BiometricPromptBuilder(it)
                .setTitle(getString(R.string.login_dologin_touchid))
                .setNegativeButton(getString(R.string.fingerauth_dialog_usePass)) { dialog, button ->
                    onBiometricCancel(dialog, button)
                }.setCallback(this)
                .show()
        }
    }

    fun hideTouchLayout() {
        ViewUtils.hide(requireView().findViewById<View>(R.id.touchLayout))
    }

    companion object {

        /**
         * Kept as a no-op so that choosing to use the password simply closes the prompt.
         */
        private fun onBiometricCancel(dialogInterface: DialogInterface, button: Int) {
            /* Nothing needs to be done */
        }
    }
}
