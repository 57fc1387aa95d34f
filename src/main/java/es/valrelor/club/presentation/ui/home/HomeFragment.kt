/*
 * Home tab screen that shows a vertical list of sections passed in through its arguments bundle.
 * Each selected section is forwarded to the injected presenter, and the presenter calls back
 * through openUrl. openUrl then asks the hosting HomeTabsActivity to open the page in its web
 * screen. The fragment must be created with newInstance, because the list is read back from the
 * arguments when the list is set up.
 */
package es.valrelor.club.presentation.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R.id as ViewIds
import app.util.ViewUtils
import es.valrelor.club.domain.model.SectionHomeModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject
import w6.HomePresenter
import w6.HomeView

class HomeFragment : BaseFragment(), HomeView {

   companion object {
      private const val ARG_SECTIONS = "home.sections"
      /**
       * The list is stored as Serializable, so it stays in the arguments if the fragment is
       * recreated.
       */
      fun newInstance(sections: ArrayList<SectionHomeModel>): HomeFragment {
         val fragment = HomeFragment()
         val args = Bundle()
         args.putSerializable(ARG_SECTIONS, sections)
         fragment.arguments = args
         return fragment
      }
   }

   private val presenter: HomePresenter by inject()

   /**
    * The cast throws if the fragment was built without newInstance and the argument is missing.
    */
   private fun getSectionsArgument(): ArrayList<SectionModel> {
      val arguments = arguments
      val sections = arguments?.getSerializable(ARG_SECTIONS)
      return sections as ArrayList<SectionModel>
   }

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      return inflater.inflate(R.layout.fragment_home, container, false)
   }

   /**
    * The view is attached to the presenter before the list is built, so a selection made from the
    * adapter always reaches an attached presenter.
    */
   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)
      presenter.attachView(this)
      setupToolbar()
      setupRecyclerView()
   }

   private fun setupToolbar() {
      requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
         getString(R.string.title_home)
   }

   private fun setupRecyclerView() {
      requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems).layoutManager =
         LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
      requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems).adapter =
         ItemAdapter.createAdapter(getSectionsArgument(), { presenter.onSectionSelected(it) })
      ViewUtils.addDivider(requireView().findViewById<RecyclerView>(ViewIds.recyclerViewItems), R.drawable.divider, 1)
   }

   /**
    * When the fragment is detached nothing happens; otherwise the host must be a HomeTabsActivity
    * or the cast throws.
    */
   override fun openUrl(name: String, url: String) {
      val activity = activity
      activity?.let {
         (it as HomeTabsActivity).openHomeWeb(name, url)
      }
   }
}
