/*
 * Shows the full details of the job offer held in the shared view model and lets the user apply to
 * it. The details are read once from viewModel.offerDetail when the view is created. The send
 * button asks the view model to subscribe, and three observers react to the results. A
 * subscription reference opens the generic feedback screen, loading toggles the progress dialog,
 * and a non-null error message opens an error dialog.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import adapter.base.LiveDataExtensions.observeWith
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.clubonce.R.id as ViewIds
import app.util.FragmentIntentKt.resolveAppResource
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.EmploymentExchangeContainerActivity
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmploymentExOfferJobsDetailsFragment : BaseFragment() {
    /**
     * Shared with the host activity, so an offer chosen in an earlier fragment is available here
     * through offerDetail.
     */
    private val viewModel by sharedViewModel<EmploymentExOffersViewModel>()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as EmploymentExchangeContainerActivity).hideArrowBack()
        // When no offer is selected, every field keeps its layout default, but the send button
        // below is still wired up.
        viewModel.offerDetail?.let {
            // Each offer field is passed through resolveAppResource together with this fragment
            // before it is set as the view's text.
            view.findViewById<TextView>(ViewIds.textTitle).text =
                resolveAppResource(this, it.title)
            view.findViewById<TextView>(ViewIds.textCompany).text =
                resolveAppResource(this, it.company)
            view.findViewById<TextView>(ViewIds.textProvince).text =
                resolveAppResource(this, it.province)
            view.findViewById<TextView>(ViewIds.textLocation).text =
                resolveAppResource(this, it.location)
            view.findViewById<TextView>(ViewIds.textSector).text =
                resolveAppResource(this, it.sector)
            view.findViewById<TextView>(ViewIds.textCategory).text =
                resolveAppResource(this, it.category)
            view.findViewById<TextView>(ViewIds.textVacancies).text =
                resolveAppResource(this, it.vacancies)
            view.findViewById<TextView>(ViewIds.textContractType).text =
                resolveAppResource(this, it.contractType)
            view.findViewById<TextView>(ViewIds.textWorkday).text =
                resolveAppResource(this, it.workday)
            view.findViewById<TextView>(ViewIds.textContract).text =
                resolveAppResource(this, it.contractType)
            view.findViewById<TextView>(ViewIds.textDuration).text =
                resolveAppResource(this, it.duration)
            view.findViewById<TextView>(ViewIds.textEducation).text =
                resolveAppResource(this, it.education)
            view.findViewById<TextView>(ViewIds.textExperience).text =
                resolveAppResource(this, it.experience)
            view.findViewById<TextView>(ViewIds.textSchedule).text =
                resolveAppResource(this, it.schedule)
            view.findViewById<TextView>(ViewIds.textFunctions).text =
                resolveAppResource(this, it.functions)
            view.findViewById<TextView>(ViewIds.textSkills).text =
                resolveAppResource(this, it.skills)
            view.findViewById<TextView>(ViewIds.textSalary).text =
                resolveAppResource(this, it.salary)
            view.findViewById<TextView>(ViewIds.textBenefits).text =
                resolveAppResource(this, it.benefits)
            view.findViewById<TextView>(ViewIds.textRequirements).text =
                resolveAppResource(this, it.requirements)
            view.findViewById<TextView>(ViewIds.textLanguages).text =
                resolveAppResource(this, it.languages)
            view.findViewById<TextView>(ViewIds.textDrivingLicence).text =
                resolveAppResource(this, it.drivingLicence)
            view.findViewById<TextView>(ViewIds.textObservations).text =
                resolveAppResource(this, it.observations)
        }
        // The click only starts the request; its outcome arrives through the subscribeMessage,
        // loading and errorMessage observers below.
        view.findViewById<MaterialButton>(ViewIds.buttonSendRequest).setOnClickListener {
            viewModel.subscribeCurrentOffer()
        }
        // The emitted reference becomes the feedback screen's subtitle, under a fixed request-sent
        // title. The destination reads the "feedTitle" and "feedSubtitle" keys, so renaming them
        // here breaks that screen.
        observeWith(viewLifecycleOwner, viewModel.subscribeMessage) { reference ->
            val bundle = bundleOf(
                "feedTitle" to getString(R.string.request_send_title),
                "feedSubtitle" to reference
            )
            findNavController().navigate(
                R.id.employment_exchange_generic_feedback,
                bundle
            )
        }
        // Same pattern as in the menu screen: true shows progress, false dismisses it, and null is
        // ignored.
        observeWith(viewLifecycleOwner, viewModel.loading) {
            when (it) {
                true -> showProgress()
                false -> dismissDialog()
                else -> {}
            }
        }
        // A null message means no error; otherwise the text is shown in a dialog whose dismissal
        // callback does nothing.
        observeWith(viewLifecycleOwner, viewModel.errorMessage) {
            it?.let {
                getDialogErrorOptionalText(it) {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_employment_ex_offers_job_details,
            container,
            false
        )
    }
}
