/*
 * Provides the shared screen where the user picks benefit-request sections and types observations
 * before continuing. Subclasses supply the title, the view model and the navigation for a
 * procedure id. The view is bound in onViewCreated, then each loaded state may fill the section
 * list, trigger navigation or toggle the request button. The adapter's check callback also toggles
 * the button.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import layout.binding.SectionsRequestBinding
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.club.presentation.common.BaseVMFragment
import es.valrelor.club.presentation.ui.management.caldavio.adapter.SectionBenefitRequestAdapter
import es.valrelor.club.presentation.ui.management.caldavio.common.states.BRDataState
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import es.valrelor.clubonce.R
import kotlin.properties.Delegates

abstract class BRDataFragment : BaseVMFragment<BRDataState>(R.layout.fragment_br_data) {

    protected lateinit var binding: SectionsRequestBinding

    protected abstract fun createDataViewModel(): BRDataViewModel

    protected abstract fun getTitle(): String
    protected abstract fun navigateToProcedure(idProcedure: String)

    /**
     * Every assignment, from a state or from the adapter callback, sets the button's enabled flag.
     * It needs binding, so it may only be assigned after onViewCreated; the initial false does not
     * fire.
     */
    private var anyCheckChecked: Boolean by Delegates.observable(false) { _, _, value ->
        binding.requestButton.isEnabled = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SectionsRequestBinding.bind(view)
        setupViews()
    }

    /**
     * Each call defers to the subclass, which in the material variant returns the same shared
     * instance.
     */
    override fun createViewModel(): BRDataViewModel = createDataViewModel()

    private fun setupViews() {
        binding.titleText.text = getTitle()
        binding.descriptionText.text = getString(R.string.section_management_ebe_economic_employment_benefit_data_description)
        binding.requestButton.setOnClickListener {
            // Requires setSections to have installed the adapter before the button is tapped.
            createViewModel().clickContinue(
                (binding.sectionsRecyclerView.adapter as SectionBenefitRequestAdapter<SectionBenefitRequestDto>).getSelectedSections(),
                binding.observationsInput.text.toString()
            )
        }
    }

    /**
     * Each non-null field is applied on its own, so one state can refresh the list, navigate and
     * set the button together. Null fields leave the current view untouched.
     */
    override fun onLoaded(state: BRDataState) {
        state.sections?.also {
            setSections(it)
        }
        state.idBenefitRequestProcedure?.also {
            navigateToProcedure(it)
        }
        state.anyCheckChecked?.also {
            anyCheckChecked = it
        }
    }

    /**
     * A new layout manager and adapter are built on each call, so every sections update rebuilds
     * the list.
     */
    private fun setSections(sections: List<SectionBenefitRequestDto>) {
        binding.sectionsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.sectionsRecyclerView.adapter =
            SectionBenefitRequestAdapter.create(sections) { anyCheckChecked = it }
    }
}
