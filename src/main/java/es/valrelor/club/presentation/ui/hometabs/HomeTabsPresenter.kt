/*
 * Decides what the home tabs show each time a configuration arrives, using two flags kept between
 * deliveries. sectionsPending is set when the view attaches and is cleared once home sections have
 * been handed over. checkPending is set when the manage tab asks for a refresh and is cleared once
 * the stored-user check starts. handleConfiguration stores the model, then, depending on the
 * "portal" and "gestiona" active days and the maintenance window, logs out, runs the stored-user
 * check, or applies the configuration and notifies the view. The interactor's Boolean result picks
 * management or login-management navigation.
 */
package es.valrelor.club.presentation.ui.hometabs

import app.maintenance.IsUpdateNeededInteractor
import app.models.findActiveDay
import app.models.isWithinMaintenanceWindow
import es.valrelor.club.domain.error.SessionExpiredError
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.model.SectionHomeModel
import es.valrelor.club.domain.model.SectionManagementModel
import es.valrelor.club.domain.model.SectionMenuModel
import es.valrelor.club.presentation.common.BasePresenter
import java.util.ArrayList
import contracts.HomeTabsView

class HomeTabsPresenter(
    private val isUserManagementLoggedInteractor: IsUpdateNeededInteractor
) : BasePresenter<HomeTabsView>() {

    /**
     * Keeps home sections to one delivery per attach: true from onViewAttached until the first
     * applyConfiguration.
     */
    private var sectionsPending = false
    private var checkPending = false

    override fun onViewAttached() {
        sectionsPending = true
    }

    override fun onCleared() {
        // onReady has an empty body, so clearing currently has no further effect.
        onReady()
    }

    override fun sessionExpiredAppconfig(sessionExpiredError: SessionExpiredError) {
        onSessionExpired()
    }

    fun onReady() {
    }

    fun checkWarning(configuration: ConfigurationModel) {
        // Outside the maintenance window the configuration passed in from the activity is ignored.
        if (configuration.isWithinMaintenanceWindow()) {
            updateActualWarning(configuration)
        }
    }

    fun requestRefresh() {
        checkPending = true
        // checkPending is set before the fetch so that handleConfiguration sees it when the
        // configuration arrives.
        getConfiguration()
    }

    private fun checkUserStored() {
        view.showProgress()
        // A progress indicator stays up until onUserStoredSuccess or onSessionExpired dismisses
        // the dialog.
        execute(isUserManagementLoggedInteractor, ::onUserStoredSuccess)
    }

    private fun retryCheckUserStored() {
        if (checkPending) {
            checkUserStored()
            // Clearing the flag after the check starts stops a later configuration from starting a
            // second check.
            checkPending = false
        }
    }

    private fun onSessionExpired() {
        view.dismissDialog()
    }

    private fun applyConfiguration(configuration: ConfigurationModel, updateAndCheckSpecified: Boolean = false) {
        if (sectionsPending) {
            view.onHomeSections(configuration.homeItemList)
            sectionsPending = false
        }
        // The default is false, so a warning is shown only when the caller asks for it.
        if (updateAndCheckSpecified) updateActualWarning(configuration)
    }

    private fun onUserStoredSuccess(result: Any) {
        // This cast throws ClassCastException if the interactor delivers anything other than a
        // Boolean.
        val isUserStored = result as Boolean
        view.dismissDialog()
        // Management Login Check
        if (isUserStored) view.navigateManagement() else view.navigateGestiona()
    }

    /**
     * Before any configuration is stored these getters return new empty lists.
     */
    fun getHomeSections(): ArrayList<SectionHomeModel> =
        configuration?.homeItemList ?: arrayListOf()

    fun getManagementSections(): ArrayList<SectionManagementModel> =
        configuration?.managementItemList ?: arrayListOf()

    fun getMenuSections(): ArrayList<SectionMenuModel> =
        configuration?.menuItemList ?: arrayListOf()

    override fun handleConfiguration(configModel: ConfigurationModel) {
        configuration = configModel

        // An active "portal" day wins over every other branch. The model is still stored first, so
        // the section getters use it after logout.
        if (configModel.findActiveDay("portal") != null) {
            doLogout()
        } else {
            if (configModel.findActiveDay("gestiona") != null) {
                if (configModel.findActiveDay("gestiona") != null) {
                    // A pending manage-tab refresh runs the stored-user check in place of applying
                    // the configuration. Otherwise sections are applied, the warning is shown only
                    // within the maintenance window, and the view is notified.
                    if (checkPending) {
                        checkUserStored()
                        checkPending = false
                    } else {
                        applyConfiguration(configModel, configModel.isWithinMaintenanceWindow())
                        view.onConfigurationReady(configModel)
                    }
                }
            } else {
                // With no active "gestiona" day, inside the window sections and warning are
                // applied before any pending check. Outside it the check runs first, sections are
                // applied without a warning, and the last management fragment is asked to fetch.
                if (configModel.isWithinMaintenanceWindow()) {
                    applyConfiguration(configModel, true)
                    retryCheckUserStored()
                } else {
                    retryCheckUserStored()
                    applyConfiguration(configModel)
                    view.fetchConfiguration()
                }
            }
        }
    }
}
