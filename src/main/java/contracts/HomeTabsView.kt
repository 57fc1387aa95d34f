package contracts

import adapter.base.ListenerCallbacks
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.model.SectionHomeModel

/**
 * The home tabs' host screen.
 */
interface HomeTabsView : ListenerCallbacks {
    fun onHomeSections(sections: ArrayList<SectionHomeModel>)
    fun onConfigurationReady(configurationModel: ConfigurationModel)
    fun fetchConfiguration()
    fun navigateGestiona()
    fun navigateManagement()
}
