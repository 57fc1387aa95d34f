/*
 * Shows the splash screen while Tracker loads its remote configuration and any version alert, then
 * asks SplashPresenter whether a session exists and opens either the home tabs or the login
 * screen. The presenter answers through onLoggedIn or hideLoading, and each of those paths
 * finishes the activity.
 */
package es.valrelor.club.presentation.ui.splash

import android.os.Bundle
import com.daltetra.mcmsdk.controllers.Tracker
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction
import adapter.base.ListenerCallbacks as BaseView
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject
import splash.SplashView

class SplashActivity : BaseActivity(), SplashView, IAlertVersionAction {

    private val presenter: SplashPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before configuration starts, so the presenter already has a view
        // when a Tracker callback reaches checkSession.
        presenter.attachView(this)
        startConfiguration()
    }

    private fun checkSession() {
        presenter.checkSession()
    }

    /**
     * Generic types are erased, so this cast is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<BaseView> {
        return presenter as BasePresenter<BaseView>
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun onLoggedIn(username: String) {
        // The saved username becomes the tracked user, and hideLoading sets it back to null.
        Tracker.getInstance(this).userDoc = username
        this.sessionManager.openHomeTabs(this)
        finish()
    }

    override fun hideLoading() {
        Tracker.getInstance(this).userDoc = null
        this.sessionManager.openLogin(this)
        finish()
    }

    private fun startConfiguration() {
        // The session is checked once the remote configuration has finished, whatever its result
        Tracker.getInstance(this).setmIConfigurationWSFinish {
            checkSession()
        }
        Tracker.getInstance(this).setmIAlertVersionAction(this)
        Tracker.getInstance(this).startConfig()
    }

    override fun onAlertVersionContinue() {
        checkSession()
    }

    override fun onAlertVersionUpdate() {
    }

    override fun onAlertVersionShowed(showed: Boolean) {
        // With no alert shown, the session is checked at once; otherwise onAlertVersionContinue
        // checks it.
        if (!showed) {
            checkSession()
        }
    }

}
