package es.valrelor.club.presentation.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R.id as ViewIds
import app.section.menu.MenuPresenter
import app.section.menu.MenuView
import app.util.FragmentIntentKt
import app.util.ViewUtils
import es.valrelor.club.domain.model.SectionMenuModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.club.presentation.widget.customdialog.showExitConfirmDialog
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject

/**
 * The menu tab: the configuration's menu sections; the presenter decides what each one opens.
 */
class MenuFragment : BaseFragment(), MenuView {

   companion object {
      private const val ARG_SECTIONS = "menu.sections"

      fun newInstance(sections: ArrayList<SectionMenuModel>): MenuFragment {
         val fragment = MenuFragment()
         val args = Bundle()
         args.putSerializable(ARG_SECTIONS, sections)
         fragment.arguments = args
         return fragment
      }
   }

   private val presenter: MenuPresenter by inject()

   @Suppress("UNCHECKED_CAST")
   private fun getSectionsArgument(): ArrayList<SectionModel> =
      arguments?.getSerializable(ARG_SECTIONS) as ArrayList<SectionModel>

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      return inflater.inflate(R.layout.fragment_home, container, false)
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      presenter.attachView(this)
      requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.tabbar_menu)
      val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems)
      recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      recyclerView.adapter = ItemAdapter.createAdapter(getSectionsArgument(), { presenter.handleSection(it) })
      ViewUtils.addDivider(recyclerView, R.drawable.divider, 1)
   }

   override fun showFaq() {
      activity?.let { sessionManager.openWhatsNew(it) }
   }

   override fun showTerms() {
      activity?.let { sessionManager.openOnceCard(it) }
   }

   /**
    * Logging out of the club asks first, then goes through the host's logout.
    */
   override fun closeMenu() {
      showExitConfirmDialog {
         (activity as? HomeTabsActivity)?.reloadConfiguration()
      }
   }

   override fun openWebView(title: String, url: String) {
      (activity as? HomeTabsActivity)?.openMenuWeb(title, url)
   }

   override fun openApp(packageName: String) {
      FragmentIntentKt.openAppOrStore(this, packageName)
   }

   override fun openBrowser(title: String, url: String) {
      (activity as? HomeTabsActivity)?.openWebNotCss(title, url)
   }
}
