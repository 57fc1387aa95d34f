/*
 * Shows an ophthalmological certificate request form whose reasons arrive as LiveData and become
 * radio buttons at runtime. Each button's id is its index in the reasons list, so onAnswerChecked
 * can map the checked id straight back to a reason, store its code in certificateCode and run
 * validate() again. Text typed in the observation field goes to certificateFile. The
 * additional-info layout is shown only while the chosen reason has code "02". Submit calls
 * requestOphCert(), and the view model's success, loading, navigation and error LiveData drive
 * navigation, the progress dialog and an error dialog.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationOphCertViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import adapter.base.LiveDataExtensions.observeWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnValueChangeListener

class MGMAffiliationOphthalmologicalCertFragment : BaseFragment() {
    private val viewModel by viewModel<MGMAffiliationOphCertViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading runs every time the view is created, including when the user returns from the
        // back stack.
        viewModel.loadOphCert()

        // Set listeners
        view.findViewById<RadioGroup>(R.id.radioGroupReasons).setOnCheckedChangeListener { group, checkedId ->
            onAnswerChecked(group, checkedId)
        }

        // Every change to the observation text overwrites certificateFile right away, so submit
        // always sends the latest text.
        view.findViewById<EditText>(R.id.editTextObservation).setOnValueChangeListener {
            viewModel.certificateFile = it
        }

        view.findViewById<MaterialButton>(R.id.buttonSubmit).setOnClickListener {
            onSubmitClick(it)
        }

        observeWith(viewLifecycleOwner, viewModel.validity) { validity ->
            requireView().findViewById<MaterialButton>(R.id.buttonSubmit).isEnabled = validity == true
        }

        observeWith(viewLifecycleOwner, viewModel.ophCertReasons) { reasons ->
            reasons?.forEachIndexed { index, item ->
                val rdButton = RadioButton(requireContext())
                // Using the list index as the view id is what lets onAnswerChecked index
                // ophCertReasons by checkedId. For example, checking the third button gives
                // checkedId 2 and selects ophCertReasons[2].
                rdButton.id = index

                rdButton.text = item.name

                rdButton.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                // The right-to-left layout direction puts the radio circle at the right-hand edge
                // of each row.
                rdButton.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rdButton.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // setPadding takes pixels, so the 60 of vertical spacing does not scale with
                // screen density.
                rdButton.setPadding(0, 60, 0, 60)

                // Each new button is added after any buttons the group already holds.
                requireView().findViewById<RadioGroup>(R.id.radioGroupReasons).addView(rdButton)
            }
        }

        observeWith(viewLifecycleOwner, viewModel.successMessage) {
            findNavController().navigate(
                14,
                bundleOf("feedTitle" to getString(R.string.request_send_title), "feedSubtitle" to it)
            )
        }

        // A true loading value shows the loading dialog and false dismisses it; a null value
        // does nothing.
        observeWith(viewLifecycleOwner, viewModel.isLoading) { loading ->
            loading?.let {
                if (it) showProgress()
                else dismissDialog()
            }
        }

        observeWith(viewLifecycleOwner, viewModel.navigationEvent) {
            findNavController().navigateUp()
        }

        observeWith(viewLifecycleOwner, viewModel.errorMessage) { errorMessage ->
            errorMessage ?: return@observeWith

            getDialogErrorOptionalText(errorMessage) {}
        }
    }

    //region - Actions

    private fun onAnswerChecked(group: RadioGroup, checkedId: Int) {
        // If no reasons have loaded, the check is ignored and the additional-info layout keeps its
        // current visibility.
        val ophCertReasons = viewModel.ophCertReasons.value ?: return

        // With three reasons, lastIndex is 2, so checked ids 0, 1 and 2 each set the code and call
        // validate().
        if (checkedId <= ophCertReasons.lastIndex) {
            viewModel.certificateCode = ophCertReasons[checkedId].code
            viewModel.validate()
        }


        // Visibility is recomputed on every check, so moving from the "02" reason to another one
        // hides the extra field again.
        requireView().findViewById<LinearLayout>(R.id.layoutAdditionalInfo).isVisible =
            ophCertReasons[checkedId].code == "02"
    }

    private fun onSubmitClick(view: View) {
        // The request uses the code and file already stored in the view model by the listeners.
        viewModel.requestOphCert()
    }

    //endregion

    //region - Lifecycle events
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_mgm_affiliation_ophthalmological_cert,
            container,
            false
        )
    }
    //endregion
}
