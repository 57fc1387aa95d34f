/*
 * Supplies the material variant of the shared benefit-request data screen: its title, the view
 * model obtained from Koin, and where to go once a procedure id arrives.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel
import viewmodel.BRMaterialDataViewModel

class BRMaterialDataFragment : BRDataFragment() {

    /**
     * Koin's sharedStateViewModel scopes this instance to the host activity, so other fragments in
     * that activity share its state.
     */
    private val viewModel: BRMaterialDataViewModel by sharedStateViewModel()

    override fun getTitle(): String = getString(R.string.section_management_mpb_economic_study_benefit_data_title)

    override fun createDataViewModel(): BRDataViewModel = viewModel

    /**
     * BRDataFragment.onLoaded calls this whenever a state carries an id, which travels under the
     * key idProcedure.
     */
    override fun navigateToProcedure(idProcedure: String) {
        findNavController().navigate(
            R.id.action_br_material_data_to_br_economic_study_soliciting_documents,
            bundleOf("idProcedure" to idProcedure)
        )
    }
}
