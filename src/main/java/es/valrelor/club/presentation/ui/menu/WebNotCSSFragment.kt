package es.valrelor.club.presentation.ui.menu

/**
 * A menu web page shown as the site serves it (no style sheet injected). Back goes through the page's history, then to the menu.
 */
class WebNotCSSFragment : MenuWebFragment() {

    companion object {
        fun newInstance(title: String, urlSite: String): WebNotCSSFragment {
            val fragment = WebNotCSSFragment()
            fragment.pageTitle = title
            fragment.pageDescription = urlSite
            return fragment
        }
    }

    /**
     * This is the only difference from its parent: loading is not silent. The back handling is
     * inherited.
     */
    override fun isSilentLoad() = false
}
