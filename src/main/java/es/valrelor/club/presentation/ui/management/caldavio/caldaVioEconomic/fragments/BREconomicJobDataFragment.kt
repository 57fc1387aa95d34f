/*
 * Gives the shared data-entry screen its employment-benefit details: the title string, the view
 * model it works with, and the action to take once a procedure id is known.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.viewmodel.BREconomicJobViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDataFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class BREconomicJobDataFragment : BRDataFragment() {

    /**
     * Obtained through Koin's sharedStateViewModel, so the instance is shared with the host
     * activity rather than owned by this fragment.
     */
    private val jobDataViewModel: BREconomicJobViewModel by sharedStateViewModel()

    /**
     * Hands the base class the same shared instance on every call.
     */
    override fun createDataViewModel(): BRDataViewModel = jobDataViewModel

    override fun getTitle(): String {
        return getString(R.string.section_management_ebe_economic_employment_benefit_data_title)
    }

    /**
     * Goes to the employment documents screen, passing the procedure id.
     */
    override fun navigateToProcedure(idProcedure: String) {
        findNavController().navigate(
            R.id.action_navigate_from_economic_job_benefits_data_to_procedure,
            bundleOf(
                "idProcedure" to idProcedure
            )
        )
    }
}
