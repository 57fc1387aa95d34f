package w6

import adapter.base.ListenerCallbacks

/**
 * The home tab: the configuration's home sections.
 */
interface HomeView : ListenerCallbacks {
    /**
     * name is the section title shown with the page at url.
     */
    fun openUrl(name: String, url: String)
}
