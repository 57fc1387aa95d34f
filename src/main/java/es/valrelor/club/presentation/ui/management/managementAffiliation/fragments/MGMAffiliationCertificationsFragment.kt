/*
 * Shows a certification request form and keeps it in step with
 * MGMAffiliationCertificationViewModel. When the view is created, the fragment asks the view model
 * to load the certification reasons, then observes its LiveData to fill the reason selector,
 * enable the submit button, show or dismiss the progress dialog, show errors and navigate. User
 * input goes one way into the view model: observation text is written to certificateCode and the
 * selected reason's code to certificateFile, and validate() then recomputes validity. Submitting
 * calls requestCertification(), and a success message opens destination 14 with the message as its
 * subtitle.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationCertificationViewModel
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import adapter.base.LiveDataExtensions.observeWith
import app.models.Category
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.setOnValueChangeListener

class MGMAffiliationCertificationsFragment : BaseFragment() {
    private val viewModel by viewModel<MGMAffiliationCertificationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading runs every time the view is created, so coming back to this fragment from the
        // back stack asks for the reasons again.
        viewModel.loadCertifications()

        // Set listeners
        view.findViewById<MaterialButton>(R.id.buttonSubmit).setOnClickListener {
            onSubmitClick(it)
        }

        view.findViewById<EditText>(R.id.editTextObservation).setOnValueChangeListener {
            viewModel.certificateCode = it
        }

        // A null validity counts as false, so the button is enabled only while the view model
        // reports true.
        observeWith(viewLifecycleOwner, viewModel.validity) { validity ->
            requireView().findViewById<MaterialButton>(R.id.buttonSubmit).isEnabled = validity == true
        }

        observeWith(viewLifecycleOwner, viewModel.certificationReasons) {
            // A null list is skipped, so the selector keeps whatever it last showed.
            it ?: return@observeWith

            // Each reason becomes a Category that carries only its code and name, and the other
            // constructor arguments are fixed.
            requireView().findViewById<TextSelectorList>(R.id.textSelectorReasons).setListFromList(it.map { item ->
                Category(item.code, item.name, null, false, 12, null)
            })

            // The listener reads the selection back from the widget instead of using the callback
            // argument. A null selection stores null in certificateFile before validation runs.
            requireView().findViewById<TextSelectorList>(R.id.textSelectorReasons)
                .setListener { _ ->
                    viewModel.certificateFile = (
                        requireView().findViewById<TextSelectorList>(R.id.textSelectorReasons)
                            .elementSelected?.code
                    )
                    viewModel.validate()
                }
        }

        observeWith(viewLifecycleOwner, viewModel.successMessage) {
            findNavController().navigate(
                14,
                bundleOf("feedTitle" to getString(R.string.request_send_title), "feedSubtitle" to it)
            )
        }

        observeWith(viewLifecycleOwner, viewModel.isLoading) {
            it?.let {
                // A true loading value shows the loading dialog and false dismisses it; a null
                // value does nothing.
                if (it) showProgress()
                else dismissDialog()
            }
        }

        observeWith(viewLifecycleOwner, viewModel.navigationEvent) {
            findNavController().navigateUp()
        }

        observeWith(viewLifecycleOwner, viewModel.errorMessage) {
            it ?: return@observeWith

            // The error dialog's callback does nothing, so closing it leaves the form as it is.
            getDialogErrorOptionalText(it) {}
        }
    }

    //region - Actions

    private fun onSubmitClick(view: View) {
        // Submission sends only the state that the field listeners have already copied into the
        // view model.
        viewModel.requestCertification()
    }

    //endregion

    //region - Lifecycle events
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is not attached to the container here, because the fragment framework adds
        // the returned view itself.
        return inflater.inflate(
            R.layout.fragment_mgm_affiliation_certifications,
            container,
            false
        )
    }
    //endregion
}
