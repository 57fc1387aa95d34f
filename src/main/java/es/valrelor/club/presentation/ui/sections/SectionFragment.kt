/*
 * Shows a titled list of sections that is passed in through the fragment arguments. newInstance
 * packs the title, the list and an icon flag into a Bundle, and the private getters read them back
 * with defaults. Once the activity is created, the fragment attaches itself to the injected
 * presenter, then sets up the toolbar, the back button and the RecyclerView. Item clicks go to the
 * presenter, which calls back showSection to open the chosen activity through sessionManager.
 */
package es.valrelor.club.presentation.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject
import es.valrelor.clubonce.R.id as ViewIds
import ui.caldavio.section.SectionPresenter
import ui.caldavio.section.SectionView
import util.addDivider

class SectionFragment : BaseFragment(), SectionView {

	private val presenter: SectionPresenter by inject()

	companion object {
		private const val EXTRA_SECTION_TITLE = "extra.section.title"
		private const val EXTRA_SECTIONS = "extra.sections"
		private const val EXTRA_SHOW_ICON = "extra.show.icon"

		fun newInstance(
			title: String,
			sections: ArrayList<SectionModel>,
			showIcon: Boolean
		): SectionFragment {
			val bundle = Bundle()
			bundle.putString(EXTRA_SECTION_TITLE, title)
			// The list is stored as Serializable, which is why the parameter is an ArrayList
			// rather than a List.
			bundle.putSerializable(EXTRA_SECTIONS, sections)
			bundle.putBoolean(EXTRA_SHOW_ICON, showIcon)
			return SectionFragment().apply {
				arguments = bundle
			}
		}
	}

	/**
	 * Expects the list set by newInstance: with no arguments or no entry, the null cannot be cast
	 * to the non-null ArrayList and throws.
	 */
	private fun getSections() =
		arguments?.getSerializable(EXTRA_SECTIONS) as ArrayList<SectionModel>

	/**
	 * Defaults to true both when arguments are absent and when the key is missing. The value
	 * becomes the adapter's hasCheckBox flag.
	 */
	private fun shouldShowIcon() = arguments?.getBoolean(EXTRA_SHOW_ICON, true) ?: true

	private fun getTitle(): String {
		val toolbarTitle = arguments?.getString(EXTRA_SECTION_TITLE)
		// Falls back to the tabbar_manage string when no title was given.
		return toolbarTitle ?: getString(R.string.tabbar_manage)
	}

	private fun setupHeader() {
		// requireView only works after onCreateView has returned a view, which holds when this is
		// called from onActivityCreated.
		requireView().findViewById<Toolbar>(ViewIds.toolbar).title = getTitle()
		setupRecyclerView()
		requireView().findViewById<AppCompatImageView>(ViewIds.backButton).setOnClickListener { view ->

			activity?.onBackPressed()
		}
	}

	private fun setupRecyclerView() {
		// Vertical and not reversed, so the first section is at the top.
		requireView().findViewById<RecyclerView>(ViewIds.recyclerViewSection).layoutManager = LinearLayoutManager(
			requireContext(),
			RecyclerView.VERTICAL,
			false
		)
		requireView().findViewById<RecyclerView>(ViewIds.recyclerViewSection).adapter =
			ItemAdapter.createAdapter(
				list = getSections(),
				onItemClick = { presenter.onSectionSelected(it) },
				hasCheckBox = shouldShowIcon()
			)
		requireView().findViewById<RecyclerView>(ViewIds.recyclerViewSection).addDivider(
			R.drawable.divider,
			RecyclerView.VERTICAL
		)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// Attached before the list exists, so a click always reaches a presenter that already has
		// this view.
		presenter.attachView(this)
		setupHeader()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated with attachToRoot false because the fragment manager adds the view to the
		// container.
		return inflater.inflate(R.layout.fragment_sections, container, false)
	}

	override fun showSection(navigation: Class<*>) {
		sessionManager.openActivity(requireContext(), navigation)
	}
}
