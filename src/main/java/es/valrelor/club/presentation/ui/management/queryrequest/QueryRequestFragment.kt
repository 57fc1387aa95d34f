/*
 * Shows the query request form, where the user picks a request type and a from/to date range, then
 * searches. Inputs flow out through setTypeRequest and searchQueryRequests. State flows back
 * through LiveData observers bound to viewLifecycleOwner: loading, date and type errors, the type
 * list, the selected type, an error message, and clearEvent. Any clearEvent emission navigates to
 * the made screen. The view model is shared with the host activity, so the type list that the
 * activity requested appears here.
 */
package es.valrelor.club.presentation.ui.management.queryrequest

import adapter.base.LiveDataExtensions.observeWith
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.fragment_query_request.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QueryRequestFragment : BaseFragment(){

    /**
     * sharedViewModel returns the activity's instance, the same one the container activity asked
     * to load request types.
     */
    private val viewModel: QueryRequestViewModel by sharedViewModel()
    /**
     * SimpleDateFormat pattern whose quoted 'de' parts are literal text, so in a Spanish locale a
     * date renders like "5 de marzo de 2021".
     */
    private val dateFormat: String = "dd 'de' MMMM 'de' yyyy"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =

        inflater.inflate(R.layout.fragment_query_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeWith(viewLifecycleOwner, viewModel.getHasError()) { isLoading ->
            isLoading?.let {
                if (isLoading){
                    showLoading()
                }
            }
        }

        // True shows the loading dialog while a request runs; false dismisses it.
        observeWith(viewLifecycleOwner, viewModel.loading) { isLoading ->
            isLoading?.let {
                if (isLoading){
                    showProgress()
                } else{
                    dismissDialog()
                }
            }
        }

        // Each date error targets its own selector, and both pass the same scroll container.
        observeWith(viewLifecycleOwner, viewModel.errorFromDate) { error ->
            showErrorOnView(
                error.toString(),
                formDateTextSelectorDate,
                nsvQueryRequest
            )
        }

        observeWith(viewLifecycleOwner, viewModel.errorToDate) { error ->
            showErrorOnView(
                error.toString(),
                toDateTextSelectorDate,
                nsvQueryRequest
            )
        }

        // A null list is ignored, so the selector keeps whatever entries it already had.
        observeWith(viewLifecycleOwner, viewModel.types) { types ->
            types?.let {
                typeSelector.setListFromList(it)
            }
        }

        // Echoes the chosen type back into the selector text; a type with a null name leaves the
        // text unchanged.
        observeWith(viewLifecycleOwner, viewModel.typeRequest) { type ->
            type?.let {
                type.name?.let {
                    typeSelector.setText(it)
                }
            }
        }

        // A null value clears the selector's message, so posting null is how an earlier type error
        // disappears.
        observeWith(viewLifecycleOwner, viewModel.errorType) { error ->
            error?.let {
                typeSelector.showMessage(it)
            } ?: typeSelector.clearMessage()
        }

        // Both selectors use the same pattern, so the from and to dates display alike.
        formDateTextSelectorDate.setFormatterDate(dateFormat)
        toDateTextSelectorDate.setFormatterDate(dateFormat)

        // The selection reaches the view model as soon as the selector reports it, independently
        // of the search button.
        typeSelector.setListener { view ->
            onListSubmitClick(view)
        }

        searchButton.setOnClickListener { view ->
            onDateRangeSearchClick(view)
        }

        // Any emission, whatever its value, moves to the made screen through action 10, which the
        // activity's graph declares on the form destination.
        observeWith(viewLifecycleOwner, viewModel.clearEvent) {
            findNavController().navigate(10)
        }

        observeWith(viewLifecycleOwner, viewModel.errorMessage) { message ->
            message?.let {
                // Shown with an empty callback, so dismissing the dialog triggers nothing further.
                getDialogErrorOptionalText(message) {}
            }
        }
    }

    private fun onListSubmitClick(view: View) {
        viewModel.setTypeRequest(typeSelector.elementSelected)
    }

    /**
     * Both calendars are read at click time and handed to the view model with no checks in this
     * fragment.
     */
    private fun onDateRangeSearchClick(view: View) {
        val fromDate = formDateTextSelectorDate.getValueCalendar()
        val toDate = toDateTextSelectorDate.getValueCalendar()
        viewModel.searchQueryRequests(fromCalendar = fromDate, toCalendar = toDate)
    }
}
