/*
 * Shows the menu tab as a list of sections and acts on what the user picks. The sections arrive as
 * a serialized argument written by newInstance. onViewCreated attaches the screen to the injected
 * MenuPresenter, builds the list and passes each tapped section to presenter.handleSection. The
 * MenuView methods below each delegate to the session manager, the hosting HomeTabsActivity or
 * FragmentIntentKt.
 */
package es.valrelor.club.presentation.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.section.menu.MenuPresenter
import app.section.menu.MenuView
import app.util.FragmentIntentKt
import es.valrelor.club.domain.model.SectionMenuModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject
import util.addDivider

/**
 * The menu tab: the configuration's menu sections, each doing what MenuPresenter decides.
 */
class MenuFragment : BaseFragment(), MenuView {

    companion object {
        private const val ARG_SECTIONS = "menu.sections"

        fun newInstance(sections: ArrayList<SectionMenuModel>): MenuFragment {
            val fragment = MenuFragment()
            // putSerializable needs a Serializable value, which is why the parameter is an
            // ArrayList; getSectionsArgument reads it back under the same key.
            fragment.arguments = Bundle().apply { putSerializable(ARG_SECTIONS, sections) }
            return fragment
        }
    }

    private val presenter: MenuPresenter by inject()

    /**
     * Expects the fragment to come from newInstance; without the argument, the cast to a non-null
     * list fails.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getSectionsArgument(): ArrayList<SectionModel> =
        arguments?.getSerializable(ARG_SECTIONS) as ArrayList<SectionModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the list exists, so it is ready when the first section
        // is tapped.
        presenter.attachView(this)
        view.findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.tabbar_menu)
        view.findViewById<View>(R.id.backButton).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recyclerViewSection).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Each tapped section goes to the presenter unchanged; the presenter decides which of
            // the MenuView actions follows.
            adapter = ItemAdapter.createAdapter(getSectionsArgument(), { presenter.handleSection(it) })
            addDivider(R.drawable.divider, RecyclerView.VERTICAL)
        }
    }

    override fun showFaq() {
        sessionManager.openWhatsNew(requireContext())
    }

    override fun showTerms() {
        sessionManager.openOnceCard(requireContext())
    }

    /**
     * This and the other casts need the host activity to be HomeTabsActivity. Any other host, or a
     * detached fragment with a null activity, makes them throw.
     */
    override fun closeMenu() {
        (activity as HomeTabsActivity).reloadConfiguration()
    }

    override fun openWebView(title: String, url: String) {
        (activity as HomeTabsActivity).openMenuWeb(title, url)
    }

    override fun openApp(packageName: String) {
        FragmentIntentKt.openAppOrStore(this, packageName)
    }

    override fun openBrowser(title: String, url: String) {
        (activity as HomeTabsActivity).openWebNotCss(title, url)
    }
}
