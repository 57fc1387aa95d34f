/*
 * Shows one renewal claim for the employment exchange and lets the user send its renewal. When the
 * view is created it asks the view model to load data and hides the claim details. It then
 * observes four streams: the claim fills the header and details, loading shows or dismisses a
 * progress dialog, errors open an error dialog, and a renewal message opens the feedback screen.
 * The send button reads the reference from the on-screen text, so what gets sent is whatever the
 * last complete claim wrote there.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExRenewalClaimsViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import app.util.isNotBlankString
import util.show
import adapter.base.LiveDataExtensions.observeWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import es.valrelor.clubonce.R.id as ViewIds

class EmploymentExRenewalClaimsFragment : BaseFragment() {

    private val viewModel by viewModel<EmploymentExRenewalClaimsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_employment_ex_renewal_claims,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getEmploymentSubscribeUseCase()
        // Details stay hidden until a claim arrives with all four fields non-blank; only that
        // branch calls show().
        view.findViewById<LinearLayout>(ViewIds.infoClaimsContainer).visibility = View.GONE

        // The reference is taken from the text view at click time, not from the view model, so it
        // reflects what is displayed.
        view.findViewById<MaterialButton>(ViewIds.sendButton)
            .setOnClickListener {
                viewModel.renewalOffer(
                    view.findViewById<TextView>(ViewIds.claimReferenceText).text.toString()
                )
            }

        // A null claim only swaps the header to the empty message and leaves the details
        // untouched.
        observeWith(viewLifecycleOwner, viewModel.renewalOffersLiveData()) { claims ->
            if (claims == null) {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_empty)
                return@observeWith
            }

            // Name, reference (NumDemanda), status (TipoDemanda) and limit date must all be
            // non-blank; the description line shows the limit date.
            if (
                claims.name.isNotBlankString() &&
                claims.idOffer.isNotBlankString() &&
                claims.type.isNotBlankString() &&
                claims.limitDate.isNotBlankString()
            ) {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_title)
                view.findViewById<View>(ViewIds.infoClaimsContainer).show()
                view.findViewById<TextView>(ViewIds.claimNameText).text = claims.name
                view.findViewById<TextView>(ViewIds.claimReferenceText).text = claims.idOffer
                view.findViewById<TextView>(ViewIds.claimStatusText).text = claims.type
                view.findViewById<TextView>(ViewIds.claimDescriptionText).text = claims.formattedLimitDate
            } else {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_empty)
            }
        }

        // A null value is ignored. True shows progress and false calls dismissDialog(), so each
        // loading cycle should end with false to close the dialog.
        observeWith(viewLifecycleOwner, viewModel.loading) {
            if (it != null) {
                if (it) {
                    showProgress()
                } else {
                    dismissDialog()
                }
            }
        }

        // The error text goes to the dialog as is, and the dialog's callback does nothing, so
        // dismissing it has no follow-up.
        observeWith(viewLifecycleOwner, viewModel.errorMessage) {
            it?.let {
                getDialogErrorOptionalText(it) {
                }
            }
        }

        // A non-null message opens the generic feedback destination with a fixed request-sent
        // title, using the message itself as the subtitle.
        observeWith(viewLifecycleOwner, viewModel.renewalMessage) {
            it?.let {
                findNavController().navigate(
                    R.id.employment_exchange_generic_feedback,
                    bundleOf(
                        "feedTitle" to getString(R.string.request_send_title),
                        "feedSubtitle" to it
                    )
                )
            }
        }
    }
}
