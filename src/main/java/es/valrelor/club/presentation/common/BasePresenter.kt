/*
 * Base class for presenters: it holds a view set by attachView and runs every interactor through
 * execute, whose default error handlers dismiss the view's dialog and then show an error, a
 * refresh state or a generic error. Interactors are looked up lazily from the Koin global context
 * and stay null when there is no context or binding, so each use checks for null first.
 * getConfiguration fetches a ConfigurationModel, and onConfigurationSuccess either shows a forced
 * update or passes it to handleConfiguration. attachView must run before any method that touches
 * view.
 */
package es.valrelor.club.presentation.common

import adapter.base.ListenerCallbacks
import app.maintenance.GetConfigurationInteractor
import app.maintenance.LogoutInteractor
import app.maintenance.MaintenanceWarningInteractor
import app.models.findActiveDay
import app.models.formatDate
import app.models.isUpdateRequired
import app.models.isWithinMaintenanceWindow
import app.util.getMadridCalendar
import es.valrelor.club.domain.interactors.common.Interactor
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.error.ApiError
import es.valrelor.club.domain.error.CheckAccessManagementError
import es.valrelor.club.domain.error.SessionExpiredError
import app.tracking.Tracker as Tracker2
import org.koin.core.context.GlobalContext

abstract class BasePresenter<V : ListenerCallbacks> {

    /**
     * Because this is lateinit, any handler that reads view before attachView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var view: V

    /**
     * Each execute call overwrites this and the default error handlers read it, so it holds the
     * value of the latest call.
     */
    private var showLoader = false

    private var warningEnabled = false

    private var gestionaEnabled = false

    /**
     * The first access resolves and caches this, null included, so a missing Tracker means no
     * tracking for this presenter's lifetime.
     */
    protected val tracking: Tracker2? by lazy {
        GlobalContext.getOrNull()?.getOrNull<Tracker2>()
    }

    open val getConfigurationInteractor: GetConfigurationInteractor? by lazy {
        GlobalContext.getOrNull()?.getOrNull<GetConfigurationInteractor>()
    }

    open val logoutInteractor: LogoutInteractor? by lazy {
        GlobalContext.getOrNull()?.getOrNull<LogoutInteractor>()
    }

    open val updateActualWarningInteractor: MaintenanceWarningInteractor? by lazy {
        GlobalContext.getOrNull()?.getOrNull<MaintenanceWarningInteractor>()
    }

    /**
     * Stays null until a configuration fetch succeeds; onUpdateActualWarning reads the warning
     * from here.
     */
    var configuration: ConfigurationModel? = null

    open fun isGestionaEnabled(): Boolean = gestionaEnabled

    open fun setGestionaEnabled(value: Boolean) {
        gestionaEnabled = value
    }

    abstract fun onCleared()

    abstract fun onViewAttached()

    open fun onConfigurationSuccess(data: Any) {
        // The cast throws ClassCastException if the interactor delivers anything other than a
        // ConfigurationModel; a required update skips all day and maintenance handling.
        val configuration = data as ConfigurationModel
        this.configuration = configuration
        if (configuration.isUpdateRequired()) {
            view.showTitledMessage(
                configuration.forceUpdate.message,
                configuration.forceUpdate.url
            )
        } else {
            handleConfiguration(configuration)
        }
    }

    // Reacts to an active "portal" or "gestiona" day, otherwise stores the pending maintenance warning
    open fun handleConfiguration(configuration: ConfigurationModel) {
        // An active portal day takes priority over gestiona. The maintenance warning is considered
        // only when neither branch fires, which includes an active gestiona day while gestiona is
        // disabled.
        val portalDay = configuration.findActiveDay("portal")
        if (portalDay != null) {
            logoutPortal()
        } else {
            val gestionaDay = configuration.findActiveDay("gestiona")
            if (gestionaDay != null && isGestionaEnabled()) {
                if (configuration.findActiveDay("gestiona") != null) {
                    navigateGestiona()
                }
            } else {
                if (configuration.isWithinMaintenanceWindow() && !isWarningEnabled()) {
                    updateActualWarning(configuration)
                }
            }
        }
    }

    private fun sessionExpired(it: SessionExpiredError) {
        view.dismissDialog()
    }

    open fun sessionExpiredAppconfig(sessionExpiredError: SessionExpiredError) {
        // Do nothing by default
    }

    open fun getConfiguration() {
        // Does nothing when no GetConfigurationInteractor is bound; connection and generic errors
        // use execute's defaults.
        getConfigurationInteractor?.let {
            execute(interactor = it, onSuccess = { data -> onConfigurationSuccess(data) }, onApiError = { error -> onApiErrorConfiguration(error) }, sessionExpired = { error -> sessionExpiredAppconfig(error) })
        }
    }

    open fun onApiErrorConfiguration(errorDescription: ApiError) {
        // Do nothing by default
    }

    private fun onApiError(it: ApiError) {
        view.dismissDialog()
        view.showError(it.message, showLoader)
    }

    private fun connectionError() {
        view.dismissDialog()
        view.setRefreshing(showLoader)
    }

    private fun genericError() {
        view.dismissDialog()
        // Show generic error
        view.showGenericError(showLoader)
    }

    private fun errorAccessManagement(it: CheckAccessManagementError) {
        view.dismissDialog()
        view.showError(it.message, showLoader)
    }

    open fun navigateGestiona() {
        view.onRetry()
    }

    private fun onSuccessLogout() {
        view.hideLoading()
        tracking?.trackLogout()
    }

    open fun logoutPortal() {
        doLogout()
    }

    /**
     * Passes the current Madrid time, formatted by formatDate, and the warning text (empty when
     * there is no warning) to the interactor, then executes it.
     */
    fun updateActualWarning(configuration: ConfigurationModel) {
        val now = getMadridCalendar()
        val formattedNow = formatDate(now)
        updateActualWarningInteractor?.let { interactor ->
            val warningMessage = configuration.warning?.message ?: ""
            interactor.setDateAndWarning(formattedNow, warningMessage)
            execute(
                interactor = interactor,
                onSuccess = { data ->
                    onUpdateActualWarning(data)
                }
            )
        }
    }

    private fun onUpdateActualWarning(data: Any) {
        // Only true shows a toast, using the stored configuration's warning; non-Boolean data
        // throws ClassCastException.
        val update = (data as Boolean)
        if (update) {
            configuration?.warning?.let { view.showToast(it.message) }
        }
    }

    open fun isWarningEnabled(): Boolean = warningEnabled

    /**
     * Callers override only the callbacks they need; session expiry by default just dismisses the
     * dialog.
     */
    fun execute(
        interactor: Interactor,
        onSuccess: ((Any) -> Unit) = {},
        onSuccessIgnoreResponse: () -> Unit = {},
        noConnection: () -> Unit = this::connectionError,
        onApiError: ((ApiError) -> Unit) = this::onApiError,
        genericError: () -> Unit = this::genericError,
        sessionExpired: (SessionExpiredError) -> Unit = this::sessionExpired,
        checkAccessError: (CheckAccessManagementError) -> Unit = this::errorAccessManagement,
        showLoader: Boolean = false
    ) {
        // Stored before interactor.execute so that handlers firing during this call read its
        // value.
        this.showLoader = showLoader
        interactor.execute(
            onSuccess,
            onSuccessIgnoreResponse,
            noConnection,
            onApiError,
            sessionExpired,
            checkAccessError,
            genericError
        )
    }

    fun onDestroy() {
        // Only the configuration interactor is cancelled here; subclasses release anything else in
        // onCleared.
        getConfigurationInteractor?.cancel()
        this.onCleared()
    }

    fun doLogout() {
        // On success the response is ignored, loading is hidden and the logout is reported to the
        // tracker if one is bound.
        logoutInteractor?.let { interactor ->
            execute(interactor, onSuccessIgnoreResponse = { onSuccessLogout() })
        }
    }

    fun attachView(view: V) {
        // Assigned before onViewAttached so the subclass hook can already use view.
        this.view = view
        this.onViewAttached()
    }

    fun dismissLoader() {
        view.showLoading()
    }

}
