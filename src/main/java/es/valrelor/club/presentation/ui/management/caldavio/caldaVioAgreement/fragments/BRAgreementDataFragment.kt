/*
 * Collects a care center and optional observations, sends them through the view model when the
 * button is pressed, and moves to the accessibility step once a loaded state carries a procedure
 * id. onViewCreated binds the layout and then wires the listeners. A click reads both inputs and
 * passes them to clickContinue. The base fragment then hands the resulting BRDataState to
 * onLoaded, which navigates with the id under the key "idProcedure".
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import layout.binding.PersonalCareFormBinding
import es.valrelor.clubonce.R
import es.valrelor.club.presentation.common.BaseVMFragment
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.viewmodels.BRAgreementDataViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.states.BRDataState
import org.koin.androidx.viewmodel.ext.android.viewModel

class BRAgreementDataFragment : BaseVMFragment<BRDataState>(R.layout.fragment_br_agreement_data) {

    private val viewModel by viewModel<BRAgreementDataViewModel>()

    private lateinit var binding: PersonalCareFormBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before setupListeners runs, since the listeners read it; any
        // access earlier throws because the property is lateinit.
        binding = PersonalCareFormBinding.bind(view)
        setupListeners()
    }

    private fun setupListeners() {
        binding.requestButton.setOnClickListener { view -> onContinueClicked(view) }
        // The button is only enabled while a care center has been entered
        binding.personalCareCenterInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // This runs after every edit, so clearing the field disables the button again.
                // Whitespace-only text still enables it, and clickContinue then leaves that blank
                // center out of the request.
                binding.requestButton.isEnabled = !p0.isNullOrEmpty()
            }
        })
    }

    private fun onContinueClicked(view: View) {
        viewModel.clickContinue(
            center = binding.personalCareCenterInput.text.toString(),
            observations = binding.observationsInput.text.toString()
        )
    }

    override fun createViewModel(): BaseViewModel<BRDataState> = viewModel

    override fun onLoaded(state: BRDataState) {
        // Navigation happens only when the id is non-null; a loaded state without an id leaves the
        // user on this screen.
        state.idBenefitRequestProcedure?.let {
            val bundle = bundleOf("idProcedure" to it)
            findNavController().navigate(
                R.id.action_BRAgreementDataFragment_to_BRAgreementAccessibilityFragment,
                bundle
            )
        }
    }
}
