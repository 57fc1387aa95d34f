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
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialogOptionalText
import es.valrelor.clubonce.R
import app.util.isNotBlankString
import extensions.show
import livedata.observeWith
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
        viewModel.loadClaims()
        // The container stays hidden until a claim with all four fields non-blank arrives; the
        // other branches never reveal it.
        view.findViewById<LinearLayout>(ViewIds.infoClaimsContainer).visibility = View.GONE

        view.findViewById<MaterialButton>(ViewIds.sendButton)
            .setOnClickListener {
                // Sends whatever the reference field shows at tap time, which is the loaded
                // claim's reference or empty text if none was shown.
                viewModel.submit(
                    view.findViewById<TextView>(ViewIds.claimReferenceText).text.toString()
                )
            }

        observeWith(viewModel.claims) { claims ->
            if (claims == null) {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_empty)
                return@observeWith
            }

            // The description is displayed but not required; name, reference, status and date must
            // all be non-blank. The date is checked but never displayed.
            if (
                claims.name.isNotBlankString() &&
                claims.reference.isNotBlankString() &&
                claims.status.isNotBlankString() &&
                claims.date.isNotBlankString()
            ) {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_title)
                view.findViewById<View>(ViewIds.infoClaimsContainer).show()
                view.findViewById<TextView>(ViewIds.claimNameText).text = claims.name
                view.findViewById<TextView>(ViewIds.claimReferenceText).text = claims.reference
                view.findViewById<TextView>(ViewIds.claimStatusText).text = claims.status
                view.findViewById<TextView>(ViewIds.claimDescriptionText).text = claims.description
            } else {
                view.findViewById<TextView>(ViewIds.headerText).text =
                    getString(R.string.section_employment_exchange_renewal_claims_empty)
            }
        }

        observeWith(viewModel.loading) {
            // A null value is ignored so no dialog is shown or dismissed for it.
            if (it != null) {
                if (it) {
                    showWaitDialog()
                } else {
                    dismissDialog()
                }
            }
        }

        observeWith(viewModel.errorMessage) {
            it?.let {
                // The close callback is empty, so dismissing the error leaves the user on this
                // screen.
                showFragmentErrorDialogOptionalText(it) {
                }
            }
        }

        observeWith(viewModel.navigateToSend) {
            it?.let {
                // The subtitle carries the value emitted by navigateToSend; the destination reads
                // both keys, so renaming them breaks that screen.
                findNavController().navigate(
                    R.id.genericScreenInfoFragment,
                    bundleOf(
                        "feedTitle" to getString(R.string.request_send_title),
                        "feedSubtitle" to it
                    )
                )
            }
        }
    }
}
