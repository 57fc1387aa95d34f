/*
 * Shows the employment exchange menu: a switch reflects and updates a flag held in the view model,
 * and a list of sections taken from the fragment arguments is shown only while that flag is true.
 * onViewCreated asks the view model to load the flag and then observes it, rebuilding or hiding
 * the list and syncing the switch on each value. Tapping a section reads its numeric code and
 * navigates to the matching destination.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.base.LiveDataExtensions.observeWith
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R.id as ViewIds
import util.addDivider
import util.hide
import util.show
import es.valrelor.club.domain.model.SectionManagementModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExMenuViewModel
import es.valrelor.club.presentation.widget.ItemBrListSwitch
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmploymentExMenuFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments in the
     * same activity see the same state.
     */
    private val viewModel by sharedViewModel<EmploymentExMenuViewModel>()

    /**
     * Maps a section code to a navigation destination, e.g. a section with code 602 opens the CV
     * screen.
     */
    private fun navigateToDestination(code: Int) {
        when (code) {
            601 -> findNavController().navigate(R.id.employment_ex_renewal_fragment)
            602 -> findNavController().navigate(R.id.employment_ex_cv_fragment)
            603 -> findNavController().navigate(R.id.employment_ex_offer_fragment)
            // fallback destination for any other section code
            else -> findNavController().navigate(26)
        }
    }

    /**
     * Reads the section list passed to this fragment under the "sections" argument key.
     */
    private fun getSections(): ArrayList<SectionModel> {
        return arguments?.getSerializable("sections") as ArrayList<SectionModel>
    }

    /**
     * Items from this adapter must be SectionManagementModel instances, because the code used for
     * navigation only exists on that subtype.
     */
    private fun handleSectionClick(model: SectionModel) {
        val sectionModel = (model as SectionManagementModel)
        navigateToDestination(sectionModel.code)
    }

    /**
     * Forwards each checked state of the switch to viewModel.setBolemp.
     */
    private fun initSwitchListener() {
        val switch = view!!.findViewById<ItemBrListSwitch>(ViewIds.switchEmploymentExchange)
        switch.setCheckedListener {
            viewModel.setBolemp(it)
        }
    }

    /**
     * Runs on every true emission, so the layout manager and adapter are recreated from the
     * arguments each time.
     */
    private fun setupItemsRecyclerView() {
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewMenu).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewMenu).adapter =
            ItemAdapter.createAdapter(getSections(), ::handleSectionClick, false)
        view!!.findViewById<RecyclerView>(ViewIds.recyclerViewMenu)
            .addDivider(R.drawable.divider, LinearLayoutManager.VERTICAL)
        view!!.findViewById<View>(ViewIds.recyclerViewMenu).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadBolemp()

        // True shows the list, while false or null hides it. The switch is set, and its listener
        // attached, only for non-null values, after the loaded state is applied.
        observeWith(viewLifecycleOwner, viewModel.bolempLiveData) {
            if (it == true) setupItemsRecyclerView()
            else this@EmploymentExMenuFragment.view!!.findViewById<View>(ViewIds.recyclerViewMenu).hide()
            it?.let {
                this@EmploymentExMenuFragment.view!!
                    .findViewById<ItemBrListSwitch>(ViewIds.switchEmploymentExchange).setChecked(it)
                initSwitchListener()
            }
        }

        // Null loading values are ignored.
        observeWith(viewLifecycleOwner, viewModel.getLoading()) {
            when (it) {
                true -> showProgress()
                false -> dismissDialog()
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_employment_ex_menu, container, false)
    }
}
