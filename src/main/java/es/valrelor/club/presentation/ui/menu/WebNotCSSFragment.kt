package es.valrelor.club.presentation.ui.menu

/**
 * The club's web version opened from the menu as it is: not a silent load, so the app's CSS is not
 * injected.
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

    override fun isSilentLoad() = false
}
