/*
 * Shows a vertical list of sections taken from the fragment arguments and sends each tapped
 * section to the information document screen. The tap handler picks the origin id from the section
 * code. The list is set up in onViewCreated because it finds its RecyclerView through requireView.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.clubonce.R

class BREconomicMenuFragment: BaseFragment(){

    /**
     * Read from the arguments on every access and never cached, so the bundle must hold an
     * ArrayList of SectionModel under the key "sections".
     */
    private val sections: ArrayList<SectionModel>
        get() = arguments?.getSerializable("sections") as ArrayList<SectionModel>

    private fun openSection(section: SectionModel) {
        // Code 302 gives the study origin and 303 the social benefit origin. Any other code, such
        // as 301, gives employment. All three use the same action.
        when (section.code) {
            302 -> findNavController().navigate(
                R.id.action_benefits_request_economic_menu_to_BR_Info_doc,
                bundleOf("idOrigin" to "idBREconomicStudy")
            )
            303 -> findNavController().navigate(
                R.id.action_benefits_request_economic_menu_to_BR_Info_doc,
                bundleOf("idOrigin" to "idBREconomicSocialBenefit")
            )
            else -> findNavController().navigate(
                R.id.action_benefits_request_economic_menu_to_BR_Info_doc,
                bundleOf("idOrigin" to "idBREconomicEmployment")
            )
        }
    }

    private fun setupMenuRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu).adapter =
            ItemAdapter.createAdapter(sections, ::openSection, false)

        // Adds the divider drawable between rows, in the same vertical direction as the layout
        // manager.
        ViewUtils.addDivider(
            requireView().findViewById<RecyclerView>(R.id.recyclerViewMenu),
            R.drawable.divider,
            LinearLayoutManager.VERTICAL
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenuRecycler()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_br_economic_menu, container, false)
    }
}
