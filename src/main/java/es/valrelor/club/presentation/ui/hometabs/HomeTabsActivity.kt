/*
 * Runs the tabbed home screen: a bottom navigation bar over one fragment container, driven by an
 * injected HomeTabsPresenter. Home, menu and news tabs open their fragments directly. The manage
 * tab only asks the presenter for a refresh, and the presenter later answers through the
 * HomeTabsView callbacks (onHomeSections, onConfigurationReady, fetchConfiguration,
 * navigateGestiona, navigateManagement). Fragments are built from section lists the presenter
 * reads from its stored configuration, so they get empty lists until a configuration has arrived.
 * Every path that shows a fragment ends by making the container visible.
 */
package es.valrelor.club.presentation.ui.hometabs

import adapter.base.ListenerCallbacks
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import es.valrelor.clubonce.R.id as ViewIds
import util.attachFragment
import util.addFragment
import util.commitFragment
import util.makeVisible
import util.openTitledUrl
import util.swapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.model.SectionHomeModel
import es.valrelor.club.domain.model.SectionManagementModel
import es.valrelor.club.domain.model.SectionMenuModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BaseFragmentManagement
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.club.presentation.ui.home.HomeFragment
import es.valrelor.club.presentation.ui.home.HomeWebFragment
import es.valrelor.club.presentation.ui.loginmanagement.LoginManagementFragment
import es.valrelor.club.presentation.ui.management.ManagementFragment
import es.valrelor.club.presentation.ui.management.ManagementWebFragment
import es.valrelor.club.presentation.ui.menu.MenuFragment
import es.valrelor.club.presentation.ui.menu.MenuWebFragment
import es.valrelor.club.presentation.ui.menu.WebNotCSSFragment
import es.valrelor.club.presentation.ui.news.NewsFragment
import es.valrelor.club.presentation.widget.customdialog.showMessageDialog
import es.valrelor.clubonce.R
import java.util.ArrayList
import org.koin.android.ext.android.inject
import contracts.HomeTabsView

class HomeTabsActivity : BaseActivity(), HomeTabsView {

    override fun getLayoutResId(): Int = R.layout.activity_home_tabs

    /**
     * Resolved lazily by Koin on first access, which is the attachView call in onCreate.
     */
    private val presenter: HomeTabsPresenter by inject()

    /**
     * Type arguments are erased at runtime, so this cast does not check them; the base class
     * receives the same presenter object typed with ListenerCallbacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<ListenerCallbacks> = presenter as BasePresenter<ListenerCallbacks>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before initViews installs the nav listener, so the presenter
        // already has its view when any tab selection reaches it.
        presenter.attachView(this)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told only after the base class has finished its own teardown.
        presenter.onDestroy()
    }

    /**
     * tab_home is checked without triggering the nav listener, so openHome below opens home only
     * once here.
     */
    override fun onHomeSections(sections: ArrayList<SectionHomeModel>) {
        val bottomNav = findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
        bottomNav.menu.findItem(R.id.tab_home).isChecked = true
        openHome()
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    override fun onConfigurationReady(configurationModel: ConfigurationModel) {
        // Only the most recently added fragment is checked; with no fragments the configuration
        // is ignored and no warning check runs.
        val children = supportFragmentManager.fragments
        // The guard matters because children.last() throws NoSuchElementException on an empty
        // list.
        if (children.isNotEmpty()) {
            // The current management fragment handles it; otherwise the presenter checks the warning
            when (val f = children.last()) {
                is BaseFragmentManagement -> f.onConfigurationReady(configurationModel)
                else -> presenter.checkWarning(configurationModel)
            }
        }
    }

    /**
     * This only delegates to the presenter's doLogout; the activity itself does nothing further
     * here.
     */
    fun reloadConfiguration() {
        presenter.doLogout()
    }

    open fun initViews() {
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
            .setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.tab_home -> openHome()
                    R.id.tab_manage -> presenter.requestRefresh()
                    R.id.tab_menu -> openMenu()
                    R.id.tab_news -> openNews()
                }
                findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
                // Returning true for every id tells the bottom navigation to show the tapped item
                // as selected.
                true
            }
    }

    private fun openHome() {
        // The sections are read from the presenter at call time, so opening home before any
        // configuration gives the fragment an empty list.
        addFragment(
            this,
            HomeFragment.newInstance(presenter.getHomeSections()),
            R.id.fragmentContainer
        )
    }

    private fun openNews() {
        val title = getString(R.string.tabbar_news)
        // News goes through showFragment, not addFragment like home and menu, and uses the tab
        // label as the title with a fixed URL.
        showFragment(NewsFragment.newInstance(title, "https://portal.example/afiliados/noticias"))
    }

    private fun openMenu() {
        addFragment(
            this,
            MenuFragment.newInstance(presenter.getMenuSections()),
            R.id.fragmentContainer
        )
    }

    /**
     * Unlike onConfigurationReady there is no fallback: if the last fragment is not a
     * BaseFragmentManagement, the call does nothing.
     */
    override fun fetchConfiguration() {
        val children = supportFragmentManager.fragments
        if (children.isNotEmpty()) {
            when (val f = children.last()) {
                is BaseFragmentManagement -> f.fetchConfiguration()
            }
        }
    }

    fun openHomeWeb(title: String, url: String) {
        showFragment(HomeWebFragment.newInstance(title, url))
    }

    fun openManagement() {
        addFragment(
            this,
            ManagementFragment.newInstance(presenter.getManagementSections()),
            R.id.fragmentContainer
        )
    }

    fun openLoginManagement() {
        addFragment(this, LoginManagementFragment(), R.id.fragmentContainer)
    }

    fun openManagementWeb(title: String, url: String) {
        showFragment(ManagementWebFragment.newInstance(title, url))
    }

    /**
     * The replaceWith methods use swapFragment instead of addFragment, and each makes the
     * container visible itself because no caller here does it for them.
     */
    fun replaceWithHome() {
        swapFragment(
            this,
            HomeFragment.newInstance(presenter.getHomeSections()),
            R.id.fragmentContainer
        )
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    fun replaceWithMenu() {
        swapFragment(
            this,
            MenuFragment.newInstance(presenter.getMenuSections()),
            R.id.fragmentContainer
        )
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    fun replaceWithNews() {
        val title = getString(R.string.tabbar_news)
        swapFragment(this, NewsFragment.newInstance(title, "https://portal.example/afiliados/noticias"), R.id.fragmentContainer)
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    fun replaceWithManagement() {
        swapFragment(
            this,
            ManagementFragment.newInstance(presenter.getManagementSections()),
            R.id.fragmentContainer
        )
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    /**
     * The message appears in a dialog, not a toast.
     */
    override fun showToast(message: String) {
        showMessageDialog(message)
    }

    fun openMenuWeb(title: String, url: String) {
        showFragment(MenuWebFragment.newInstance(title, url))
    }

    fun openWebNotCss(title: String, url: String) {
        showFragment(WebNotCSSFragment.newInstance(title, url))
    }

    /**
     * showFragment commits through commitFragment, while pushFragment below uses attachFragment;
     * both then make the container visible.
     */
    fun showFragment(fragment: Fragment) {
        commitFragment(this, fragment, R.id.fragmentContainer)
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    fun pushFragment(fragment: Fragment) {
        attachFragment(this, fragment, R.id.fragmentContainer)
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    /**
     * The presenter calls this when the stored-user check returns false, so the management login
     * screen opens instead of management.
     */
    override fun navigateGestiona() {
        openLoginManagement()
    }

    override fun navigateManagement() {
        openManagement()
    }

    override fun showTitledMessage(message: String, url: String) {
        openTitledUrl(this, message, url)
    }

    /**
     * Same pattern as onHomeSections: the home tab is checked without the nav listener and the
     * direct call opens home once.
     */
    fun selectHomeTab() {
        findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu.findItem(R.id.tab_home).isChecked = true
        openHome()
        findViewById<FrameLayout>(ViewIds.fragmentContainer).makeVisible()
    }

    companion object Launcher {
        /**
         * The intent is explicit and carries no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, HomeTabsActivity::class.java)
    }

}
