/*
 * Declares what a WebView portal page answers: its name, storage permission and downloads,
 * navigation visibility, showing, hiding or loading the page, and external links.
 */
package w6

import adapter.base.ListenerCallbacks

/**
 * A portal page shown in the WebView.
 */
interface ClubWebView : ListenerCallbacks {
    fun getPageName(): String
    fun hasStoragePermission(): Boolean
    fun requestStoragePermission()
    fun startDownload()
    fun setNavigationVisible(visible: Boolean)
    fun showWebView()
    fun hideWebView()
    fun loadInitialUrl()
    fun hasExternalLinkHandling(): Boolean
}
