/*
 * Builds a screen with two link texts, two required accept toggles and an optional third toggle,
 * and hands every user action to a view model that is shared with the host activity. The view is
 * bound in onViewCreated before initUI runs. Subclasses supply the URLs' destinations, the section
 * sent on submit, the message display and whether the third toggle is shown. The view model's
 * state comes back through onLoaded, which enables the continue button and shows messages.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.fragments

import android.os.Bundle
import android.view.View
import app.caldavio.state.BenefitsTermsState
import util.hide
import util.makeVisible as show
import app.util.ViewUtils
import es.valrelor.club.presentation.common.BaseVMFragment
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRTermsViewModel
import es.valrelor.clubonce.R
import databinding.FragmentBenefitsRequestTermsBinding
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

abstract class BRTermsFragment :
    BaseVMFragment<BenefitsTermsState>(R.layout.fragment_benefits_request_terms) {

    /**
     * Assigned in onViewCreated before initUI and onLoaded touch it, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FragmentBenefitsRequestTermsBinding
    /**
     * Koin's sharedStateViewModel takes the instance from the host activity, so other fragments of
     * the same activity see the same toggle state.
     */
    private val viewModel by sharedStateViewModel<BRTermsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBenefitsRequestTermsBinding.bind(view)
        initUI()
    }

    private fun initUI() {
        // The subclass's answer reaches the view model before any toggle reports its value, so the
        // view model already knows whether a third check applies.
        viewModel.setThirdRequired(isThirdCheckRequired())
        // A missing URL is turned into an empty string, so openTerms and openPersonalData never
        // receive null, but they can receive "".
        ViewUtils.setLinkText(
            binding.textRespTerms,
            getString(R.string.section_management_ses_special_economic_terms_res_button),
            R.color.northTexasGreen
        ) { openTerms(viewModel.getTermsUrl() ?: "", viewModel.getLegalUrl() ?: "") }
        ViewUtils.setLinkText(
            binding.textPersonalData,
            getString(R.string.section_management_ses_special_economic_terms_pdf_two_title),
            R.color.northTexasGreen
        ) { openPersonalData(viewModel.getPrivacyUrl() ?: "") }
        // The button only sends the subclass's section. Whether it can be pressed is decided by
        // buttonContinueEnabled in onLoaded.
        binding.buttonContinue.setOnClickListener {
            viewModel.submit(getSelectedSection())
        }
        binding.switchToggleOne.run {
            setTitle(getString(R.string.section_management_ses_special_economic_terms_toggle_one_title))
            setOptions(
                getString(R.string.label_accept),
                getString(R.string.label_no_accept)
            )
            // Every toggle starts unaccepted on each view creation, and the view model is told so.
            setChecked(false)
            viewModel.setCheckOne(false)
            setCheckedListener {
                viewModel.setCheckOne(it)
            }
        }
        binding.switchToggleTwo.run {
            setTitle(getString(R.string.section_management_ses_special_economic_terms_toggle_two_title))
            setOptions(
                getString(R.string.label_accept),
                getString(R.string.label_no_accept)
            )
            setChecked(false)
            viewModel.setCheckTwo(false)
            setCheckedListener {
                viewModel.setCheckTwo(it)
            }
        }
        // When the third toggle is not required, it gets no title or listener and setCheckThird is
        // never called here, so the view model keeps whatever third value it already had.
        if (isThirdCheckRequired()) {
            binding.switchTitularManifest1.run {
                setTitle(getString(R.string.section_management_ses_especial_third_check_terms))
                setOptions(
                    getString(R.string.label_accept),
                    getString(R.string.label_no_accept)
                )
                setChecked(false)
                viewModel.setCheckThird(false)
                setCheckedListener {
                    viewModel.setCheckThird(it)
                }
            }
            binding.textSubtitle.show()
            binding.switchTitularManifest1.show()
        } else {
            binding.textSubtitle.hide()
            binding.switchTitularManifest1.hide()
        }
    }

    protected abstract fun openTerms(termsUrl: String, legalUrl: String)
    protected abstract fun openPersonalData(url: String)
    protected abstract fun getSelectedSection(): String
    protected abstract fun showMessage(message: String)
    protected abstract fun isThirdCheckRequired(): Boolean

    /**
     * Only non-null fields act. A null buttonContinueEnabled leaves the button as it was, and a
     * message is shown again each time a state carrying it arrives.
     */
    override fun onLoaded(state: BenefitsTermsState) {
        state.buttonContinueEnabled?.let {
            binding.buttonContinue.isEnabled = it
        }
        state.sucessMessageSendData?.let {
            showMessage(it)
        }
    }

    /**
     * Returns the same activity-shared instance, so the base class observes the state this
     * fragment writes to.
     */
    override fun createViewModel(): BRTermsViewModel = viewModel

}
