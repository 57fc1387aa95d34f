/*
 * Shows the social benefits data screen by filling in the hooks of BRDataFragment: the screen
 * title, the view model that holds the data, and the navigation to a procedure. The view model is
 * shared with the hosting activity through Koin, so other screens in the same activity work on the
 * same data.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.viewmodel.BREconomicSocialViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class BREconomicSocialBenefitsDataFragment : BRDataFragment() {
    /**
     * Koin's shared state view model is scoped to the activity rather than this fragment, so its
     * data survives moving between screens of the flow.
     */
    private val viewModel: BREconomicSocialViewModel by sharedStateViewModel()

    override fun getTitle(): String {
        return getString(R.string.section_management_ebsp_economic_study_benefit_data_title)
    }

    override fun createDataViewModel(): BRDataViewModel {
        // Hands back the same activity-scoped instance on every call instead of building a new
        // one.
        return viewModel
    }

    override fun navigateToProcedure(idProcedure: String) {
        // The destination receives the procedure id under this key, so both sides must use the
        // same name.
        val bundle = bundleOf("idProcedure" to idProcedure)
        findNavController().navigate(R.id.action_navigate_from_economic_social_benefits_data_to_procedure, bundle)
    }
}
