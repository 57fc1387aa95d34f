/*
 * Shows a vertical list of sections passed in through the "sections" argument and sends each
 * tapped item to a navigation destination. onViewCreated builds the RecyclerView, whose adapter
 * calls openSection when an item is tapped. openSection treats the item as a
 * SectionManagementModel and passes its numeric code to navigateByCode, which maps the code to a
 * fixed destination.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.domain.model.SectionManagementModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.clubonce.R
import util.addDivider

class MGMAffiliationMenuFragment : BaseFragment() {
    //region - Arguments
    private val sectionsArgument: ArrayList<SectionModel>
        get() = arguments?.getSerializable("sections") as ArrayList<SectionModel>
    //endregion

    //region - Private functions
    private fun openSection(item: SectionModel) {
        // Every section in the argument list must be a SectionManagementModel, or this cast throws
        // a ClassCastException.
        navigateByCode((item as SectionManagementModel).code)
    }

    private fun setupItemsRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // openSection is passed as a function reference, so each tap reaches navigateByCode
        // through the adapter.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu).adapter = ItemAdapter.createAdapter(sectionsArgument, ::openSection, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu).apply {
            addDivider(R.drawable.divider, LinearLayoutManager.VERTICAL)
        }
    }

    private fun navigateByCode(code: Int) {
        // Codes 802, 803 and 804 each have their own destination. Any other code, for example 801,
        // falls through to destination 10.
        when(code) {
            802 -> {
                // Affiliation Family
                findNavController().navigate(11)
            }
            803 -> {
                // Certifications
                findNavController().navigate(12)
            }
            804 -> {
                // Ophthalmological Cert
                findNavController().navigate(13)
            }
            else -> {
                findNavController().navigate(10)
            }
        }

    }
    //endregion

    //region - Lifecycle events
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up here and not in onCreateView, because requireView() works only after
        // onCreateView has returned the view.
        setupItemsRecyclerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mgm_affiliation_menu, container, false)
    }
    //endregion
}
