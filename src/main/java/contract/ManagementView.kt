package contract

import adapter.base.ListenerCallbacks
import es.valrelor.club.domain.model.ConfigurationModel

/**
 * The management ("Gestiona") sections screen.
 */
interface ManagementView : ListenerCallbacks {
    fun fetchConfiguration()
    fun onConfigurationReady(configurationModel: ConfigurationModel)
    fun openManagementWeb(name: String, url: String)
    fun openLoginManagement()
    fun openSectionByCode(code: Int)
}
