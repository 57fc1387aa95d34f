package w6

import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BasePresenter

/**
 * The home tab: a section with a web page opens it.
 */
class HomePresenter : BasePresenter<HomeView>() {

    override fun onViewAttached() {
        // With no tracking set, nothing is recorded.
        tracking?.trackScreenHome()
    }

    override fun onCleared() {
    }

    fun onSectionSelected(section: SectionModel) {
        tracking?.trackSection(section.title)
        // A section without a url is tracked but opens nothing.
        section.url?.let { view.openUrl(section.title, it) }
    }
}
