/*
 * Shows a form for requesting personal attention services: the user reviews the services already
 * chosen, enters a numeric contract id and an observation, and submits. All form state is read
 * from and written to a view model shared with the host activity, and each text change is pushed
 * into it as the user types. Submitting only asks the view model to send the request. The outcome
 * comes back through observed LiveData, which toggles progress, shows error dialogs or field
 * errors, and navigates on success. Views are inflated in onCreateView, and all wiring happens in
 * onViewCreated.
 */
package es.valrelor.club.presentation.ui.management.personalAttention.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.text.method.SingleLineTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.presentation.SpacingItemDecoration
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionContainerActivity
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionViewModel
import es.valrelor.club.presentation.ui.management.personalAttention.adapter.SelectedServicesAdapter
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialog
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import adapter.base.LiveDataExtensions.observeWith
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ViewUtils
import ui.text.PhoneValidator

class PersonalAttentionFormFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same selected services and contract data.
     */
    private val viewModel: PersonalAttentionViewModel by sharedViewModel()

    /**
     * Runs as the adapter's callback. Once at least one service is selected, it hides the
     * empty-selection error and resets the accessibility description to the plain header text,
     * dropping the "Error" suffix added by the empty-selection observer. With an empty list
     * nothing changes, so an error already shown stays visible.
     */
    private fun updateServicesHeader() {
        if (viewModel.getSelectedServices().isNotEmpty()) {
            requireView().findViewById<AppCompatTextView>(ViewIds.textViewServicesError).visibility = View.GONE

            requireView().findViewById<ConstraintLayout>(ViewIds.servicesLayout).contentDescription =
                requireView().findViewById<TextView>(ViewIds.textViewServicesSelect).text.toString()
        }
    }

    private fun setupServicesList() {
        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServices).run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.recyclerViewServices).run {
            // The adapter receives the view model's current selection and calls
            // updateServicesHeader through the lambda, which keeps the error label in step with
            // list changes.
            adapter = SelectedServicesAdapter.createAdapter(viewModel.getSelectedServices() ?: emptyList()) { updateServicesHeader() }
            ViewUtils.addDivider(requireView().findViewById(ViewIds.recyclerViewServices), R.drawable.divider, 1)
            // The default spacing dimension, converted to pixels, is passed as the first three
            // values of SpacingItemDecoration.
            val space = this@PersonalAttentionFormFragment.resources.getDimensionPixelSize(R.dimen.space_default)
            addItemDecoration(SpacingItemDecoration(space, space, space, null, 0, 1, 24, null))
        }
    }

    override fun onStart() {
        // Clears the toolbar title on every start. The as? cast yields null under any other host
        // activity, so the call is skipped there.
        super.onStart()
        (activity as? PersonalAttentionContainerActivity)?.setToolbarTitle("")
    }

    /**
     * The lint suppression covers the header text built by string concatenation below.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ConstraintLayout>(ViewIds.servicesLayout).setOnClickListener { onCancelClick(view, this, it) }
        // The header shows the select label followed by the number of selected services in
        // parentheses, for example "(2)" when two are selected. The count is read only once, when
        // the view is created.
        requireView().findViewById<TextView>(ViewIds.textViewServicesSelect).text = "${
            getString(
                R.string.section_personal_attention_form_services_select
            )
        } (${viewModel.getSelectedServices().size})"

        setupServicesList()

        // Numeric input with hidden digits
        requireView().findViewById<TextInputEditText>(ViewIds.editTextPhone).inputType =
            InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_VARIATION_PASSWORD

        requireView().findViewById<TextInputEditText>(ViewIds.editTextPhone).transformationMethod = SingleLineTransformationMethod()

        // On each change, numeric text is converted with toInt and stored as the contract id, and
        // any other text clears it to null. Text with too many digits for an Int, such as eleven
        // nines, makes toInt throw; the catch absorbs it and the previous id stays in the view
        // model.
        ViewUtils.onTextChanged(requireView().findViewById<EditText>(ViewIds.editTextPhone)) { value ->
            try {
                if (PhoneValidator.isNumeric(value)) {
                    viewModel.setContractId(value.toInt())
                } else {
                    viewModel.setContractId(null)
                }
            } catch (e: Exception) {
                print("")
            }
            // Any edit clears the field error set by the contract-number observers below.
            requireView().findViewById<TextInputLayout>(ViewIds.textInputLayoutPhone).error = ""
        }
        // The observation text is forwarded unchanged on every change as the view model's contract
        // number.
        ViewUtils.onTextChanged(requireView().findViewById<EditText>(ViewIds.editTextObservation)) { viewModel.setContractNumber(it) }

        requireView().findViewById<MaterialButton>(ViewIds.buttonSend).setOnClickListener {
            onSubmitClick(view, this, it)
        }

        // Each request message emission navigates to destination 11 with a title and subtitle
        // bundle; the message value itself is not read.
        observeWith(viewLifecycleOwner, viewModel.getRequestMessage()) {
            val bundle = bundleOf(
                "feedTitle" to getString(R.string.request_send_title),
                "feedSubtitle" to getString(R.string.alert_attentionService_info)
            )
            findNavController().navigate(
                11,
                bundle
            )
        }

        // Null loading values are ignored; true shows the progress indicator and false dismisses
        // the dialog.
        observeWith(viewLifecycleOwner, viewModel.getLoading()) { loading ->
            loading?.let {
                if (it) {
                    showProgress()
                } else {
                    dismissDialog()
                }
            }
        }

        // A non-null error message opens an error dialog whose dismissal callback does nothing.
        observeWith(viewLifecycleOwner, viewModel.getErrorMessage()) { message ->
            message?.let {
                showFragmentErrorDialog(it) { }
            }
        }

        // A true value shows the services error and expands the accessibility description to the
        // label, "Error" and the error text. False or null hides the error label but leaves the
        // description unchanged.
        observeWith(viewLifecycleOwner, viewModel.getEmptySelectionEvent()) { res ->
            requireView().findViewById<AppCompatTextView>(ViewIds.textViewServicesError).visibility = if (res == true) View.VISIBLE else View.GONE
            if (res == true) {
                requireView().findViewById<ConstraintLayout>(ViewIds.servicesLayout).contentDescription =
                    "${requireView().findViewById<TextView>(ViewIds.textViewServicesSelect).text} Error ${requireView().findViewById<AppCompatTextView>(ViewIds.textViewServicesError).text}"

                showErrorOnView("", requireView().findViewById(ViewIds.servicesLayout), requireView().findViewById<ScrollView>(ViewIds.svFormPersonalAttention))
            }
        }

        // Both contract-number events flag textInputLayoutPhone, each with a different string. The
        // empty event uses the advertisement text and the invalid event uses the phone error;
        // false or null leaves the field untouched.
        observeWith(viewLifecycleOwner, viewModel.getEmptyContractNumberEvent()) { res ->
            if (res == true) {
                showErrorById(
                    R.string.section_personal_attention_form_advertisement,
                    requireView().findViewById(ViewIds.textInputLayoutPhone),
                    requireView().findViewById<ScrollView>(ViewIds.svFormPersonalAttention)
                )
            }
        }

        observeWith(viewLifecycleOwner, viewModel.getInvalidContractNumberEvent()) { res ->
            if (res == true) {
                showErrorById(
                    R.string.error_phone,
                    requireView().findViewById(ViewIds.textInputLayoutPhone),
                    requireView().findViewById<ScrollView>(ViewIds.svFormPersonalAttention)
                )
            }
        }

        // Any value other than true, including null, calls showLoading; true does nothing here.
        observeWith(viewLifecycleOwner, viewModel.getNavigateEvent()) { navigate ->
            if (navigate != true) {
                showLoading()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_attention_form, container, false)
    }

    companion object {

        /**
         * Hides the keyboard of the given view before navigating to destination 10.
         */
        private fun onCancelClick(
            v: View,
            fragment: PersonalAttentionFormFragment,
            it: View
        ) {
            ViewUtils.hideKeyboard(v)
            fragment.findNavController().navigate(10)
        }

        /**
         * Hides the keyboard and asks the view model to send the request. The fragment learns the
         * result only through the observers registered in onViewCreated.
         */
        private fun onSubmitClick(
            view: View,
            fragment: PersonalAttentionFormFragment,
            it: View
        ) {
            ViewUtils.hideKeyboard(view)
            fragment.viewModel.requestPAServices()
        }
    }
}
