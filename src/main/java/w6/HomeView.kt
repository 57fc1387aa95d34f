package w6

import adapter.base.ListenerCallbacks

/**
 * The home tab's list of portal sections.
 */
interface HomeView : ListenerCallbacks {
    fun openUrl(name: String, url: String)
}
