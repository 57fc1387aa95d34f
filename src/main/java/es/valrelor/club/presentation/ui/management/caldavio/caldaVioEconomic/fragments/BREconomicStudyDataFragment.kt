/*
 * Shows the economic study data screen by filling in the hooks of BRDataFragment: the screen
 * title, the view model that holds the data, and the navigation to a procedure. It differs from
 * the social benefits screen only in its view model type, title string and navigation action.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.viewmodel.BREconomicStudyViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class BREconomicStudyDataFragment : BRDataFragment() {

    /**
     * Scoped to the hosting activity by Koin, so screens of this flow that ask for it share its
     * data.
     */
    private val viewModel: BREconomicStudyViewModel by sharedStateViewModel()

    override fun getTitle(): String {
        return getString(R.string.section_management_ebs_economic_study_benefit_data_title)
    }

    override fun createDataViewModel(): BRDataViewModel {
        return viewModel
    }

    override fun navigateToProcedure(idProcedure: String) {
        // The procedure id is passed under this key, and the destination's argument must use the
        // same name.
        val bundle = bundleOf("idProcedure" to idProcedure)
        findNavController().navigate(R.id.action_navigate_from_economic_study_benefits_data_to_procedure, bundle)
    }
}
