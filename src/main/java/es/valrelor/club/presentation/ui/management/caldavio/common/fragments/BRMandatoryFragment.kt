package es.valrelor.club.presentation.ui.management.caldavio.common.fragments

import android.os.Bundle
import android.view.View
import state.BenefitsRequestDataState
import app.util.ViewUtils
import app.util.isNotBlankString
import es.valrelor.club.presentation.common.BaseVMFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRMandatoryViewModel
import databinding.BenefitsRequestDataBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BRMandatoryFragment :
    BaseVMFragment<BenefitsRequestDataState>(es.valrelor.clubonce.R.layout.fragment_benefits_request_data) {

    /**
     * Vista
     */
    protected lateinit var binding: BenefitsRequestDataBinding

    /**
     * View model
     */
    private val viewModel by viewModel<BRMandatoryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BenefitsRequestDataBinding.bind(view)
        // The description text is fixed and not localised.
        ViewUtils.setDescriptionText(binding.textDescriptionData, "Datos Personales")
        // Subclasses fill the fields after binding exists, since renderState writes to the
        // binding.
        populateFields()
    }

    protected abstract fun populateFields()

    override fun renderState(state: BenefitsRequestDataState) {
        val data = state.contactData

        binding.fullnameText.text = data.fullname
        binding.documentText.text = data.document
        binding.addressText.text = data.address
        binding.emailText.text = data.email
        binding.provinceText.text = data.province
        binding.phoneText.text = data.phone
        binding.populationText.text = data.population
        binding.cdAfiliadoText.text = data.cdAfiliado
        // The tutor block is shown only when document, name and representation type are all
        // non-blank; the last names are not checked and may be empty.
        if (
            data.tutorDoc.isNotBlankString() &&
            data.tutorName.isNotBlankString() &&
            data.tutorTypeRepr.isNotBlankString()
        ) {
            // Nothing hides the block again, so once shown it stays visible for later states that
            // lack tutor data.
            ViewUtils.show(binding.clTutorLegalBR)
            binding.tutorNameText.text = data.tutorName
            binding.tutorLastname1Text.text = data.tutorLastname1
            binding.tutorLastname2Text.text = data.tutorLastname2
            binding.tutorDocText.text = data.tutorDoc
            binding.tutorTypeReprText.text = data.tutorTypeRepr
        }
    }

    override fun provideViewModel(): BRMandatoryViewModel = viewModel
}
