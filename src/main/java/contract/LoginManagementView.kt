package contract

import adapter.base.ListenerCallbacks
import es.valrelor.club.domain.model.ConfigurationModel

/**
 * The management ("Gestiona") login screen.
 */
interface LoginManagementView : ListenerCallbacks {
    fun checkBiometric()
    fun fetchConfiguration()
    fun openManagement()
    fun onConfigurationReady(configurationModel: ConfigurationModel)
    fun onLoginSuccess()
    fun showErrorAccess(message: Int)
    fun showErrorAccess(message: String?)
    fun showError(title: String, message: String)
    fun showEmptyPasswordError()
    fun hideError()
    fun onRecoveryUrl(url: String)
}
