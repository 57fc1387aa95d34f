/*
 * Shows the employment-offer filter screen: five selector lists, a subscribe switch and a panel
 * for the offer the user is subscribed to. onViewCreated asks the view model for selector data,
 * then wires clicks and LiveData observers. Each selectorsData emission rebinds the lists and
 * shows either the subscribed offer or the switch, depending on activeSuscription. The list
 * selections are written straight into view-model fields (company, studies, job, province,
 * visualRest). The buttons then hand off to searchFilters or searchWithoutFilters.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.employment.dto.EmploymentOffersFiltersDto
import app.models.Category
import adapter.base.LiveDataExtensions.observeWith
import util.hide
import util.show
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.widget.ItemBrListSwitch
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.getDialogError
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class EmploymentExOfferFragment: BaseFragment() {

    /**
     * The view model is obtained through Koin's sharedStateViewModel, so it is scoped to the host
     * activity. Filter values set here stay visible to the other employment-exchange fragments,
     * including the offer list reached through goToOfferList.
     */
    private val viewModel: EmploymentExOffersViewModel by sharedStateViewModel()

    private lateinit var contentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated only the first time and reused when the fragment's view is
        // recreated. Because of this, selector and switch state carried by the existing widgets
        // survives returning to this screen.
        if (!::contentView.isInitialized) contentView = inflater.inflate(R.layout.fragment_employment_ex_offers, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The data request is made before the observers are attached. If selectorsData already
        // holds a value, the observer still receives it once it is registered.
        viewModel.getEmploymentExOffersSelector()
        initUi()
        initObservers()
    }

    private fun initUi() {
        requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setOnClickListener { onSubscribeSwitchClick(it) }
        requireView().findViewById<MaterialButton>(R.id.filtersButton).setOnClickListener { onFiltersButtonClick(it) }
    }

    private fun initObservers() {
        // A null DTO is ignored. Otherwise the filter lists are refreshed first, and then the
        // subscription state decides which panel is visible.
        observeWith(viewLifecycleOwner, viewModel.selectorsData) { dto ->
            if (dto == null) return@observeWith
            // hasAnySelectedFilter is evaluated again on the next line, after clearFilters has
            // run. The rebind condition therefore reads the widgets as they are at that point.
            if (hasAnySelectedFilter()) viewModel.clearFilters()
            if (dto.initData || hasAnySelectedFilter()) {
                bindFirstFilterList(dto.filterCompany.map { it.toOfferItem() })
                bindFourthFilterList(dto.filterProvince.map { it.toOfferItem() })
                bindThirdFilterList(dto.filterJob.map { it.toOfferItem() })
                bindSecondFilterList(dto.filterStudies.map { it.toOfferItem() })
                bindFifthFilterList(dto.filterVisualRest.map { it.toOfferItem() })
            }

            // With an active subscription, the subscribed offer is shown and the switch is hidden.
            // Without one, the offer panel is hidden and the switch is shown unchecked.
            if (dto.activeSuscription) {
                showOfferDetails(dto)
                hideFilters()
            } else {
                hideOffer()
                resetFilters()
            }
        }
        // A null status leaves the switch unchanged.
        observeWith(viewLifecycleOwner, viewModel.bolempStatus) { value -> value?.let { requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setChecked(value) } }
        // The screen navigates to the offer list on every emission, whatever value it carries.
        observeWith(viewLifecycleOwner, viewModel.goToOfferList) { findNavController().navigate(R.id.employment_ex_offer_jobs_fragment) }
        observeWith(viewLifecycleOwner, viewModel.loading) { value ->
            value?.let {
                if (it) showProgress()
                else dismissDialog()
            }
        }
        observeWith(viewLifecycleOwner, viewModel.errorMessage) { message ->
            dismissDialog()
            message?.let {
                getDialogError(it) {}
            }
        }
        observeWith(viewLifecycleOwner, viewModel.message) { message ->
            message?.let {
                hideOffer()
                resetFilters()
                getDialogErrorOptionalText(it) {}
            }
        }

    }

    /**
     * Returns true as soon as any of the five selector lists reports isEmpty(). The || chain stops
     * at the first such list.
     */
    private fun hasAnySelectedFilter() =
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).isEmpty() ||
            requireView().findViewById<TextSelectorList>(R.id.fifthFilter).isEmpty() ||
            requireView().findViewById<TextSelectorList>(R.id.secondFilter).isEmpty() ||
            requireView().findViewById<TextSelectorList>(R.id.thirdFilter).isEmpty() ||
            requireView().findViewById<TextSelectorList>(R.id.fourthFilter).isEmpty()

    private fun hideOffer() {
        requireView().findViewById<View>(R.id.clOfferSubscripted).hide()
    }

    private fun hideFilters() {
        requireView().findViewById<View>(R.id.switchSubscribeFilters).hide()
    }

    /**
     * Both show() and setChecked(false) are needed. After hideFilters the switch is invisible, and
     * a visible switch is what makes onFiltersButtonClick pass its state.
     */
    private fun resetFilters() {
        requireView().findViewById<View>(R.id.switchSubscribeFilters).show()
        requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setChecked(false)
    }

    private fun onSubscribeSwitchClick(v: View) {
        // Reads the switch state at click time and pushes it to the view model without waiting for
        // a search.
        viewModel.setSubscribeFilters(requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).isChecked())
    }

    private fun onFiltersButtonClick(v: View) {

        val switchState = requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).isChecked()
        // The switch value only counts while the switch is shown
        viewModel.searchFilters(if (requireView().findViewById<View>(R.id.switchSubscribeFilters).isVisible) switchState else null)
    }


    private fun bindFirstFilterList(list: List<Category>) {
        // Each category is rebuilt with only its code and name kept from the source; the other
        // constructor arguments are fixed.
        val auxList = list.map { Category(it.code, it.name, null, false, 12, null) }
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).setListFromList(auxList)
        // The previously chosen company code is reselected if it is still present. For example,
        // with codes [A, B, C] and company = B, index 1 is selected. If company is null or not in
        // the list, indexOfFirst gives -1, which falls back to index 0.
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.company }.let {
            if (it == -1) 0
            else it
        })
        // The listener is attached after selectIndex, so selecting the initial index here does not
        // go through this listener.
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).setListener { v -> onFirstFilterSelected(v) }
    }

    private fun onFirstFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.firstFilter).elementSelected
        // Stores the selected code, or null when no element is selected. searchFilters later uses
        // this value.
        viewModel.company = element?.code
    }

    private fun bindSecondFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name, null, false, 12, null) }
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).setListFromList(auxList)
        // Same restore rule as the first list, keyed on viewModel.studies, with a fallback to
        // index 0 when the value is missing.
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.studies }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).setListener { v -> onSecondFilterSelected(v) }
    }

    private fun onSecondFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.secondFilter).elementSelected
        viewModel.studies = element?.code
    }

    private fun bindThirdFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name, null, false, 12, null) }
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).setListFromList(auxList)
        // Same restore rule, keyed on viewModel.job.
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.job }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).setListener { v -> onThirdFilterSelected(v) }
    }

    private fun onThirdFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.thirdFilter).elementSelected
        viewModel.job = element?.code
    }

    private fun bindFourthFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name, null, false, 12, null) }
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).setListFromList(auxList)
        // Same restore rule, keyed on viewModel.province.
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.province }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).setListener { v -> onFourthFilterSelected(v) }
    }

    private fun onFourthFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.fourthFilter).elementSelected
        viewModel.province = element?.code
    }

    private fun bindFifthFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name, null, false, 12, null) }
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).setListFromList(auxList)
        // Same restore rule, keyed on viewModel.visualRest.
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.visualRest }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).setListener { v -> onFifthFilterSelected(v) }
    }

    private fun onFifthFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.fifthFilter).elementSelected
        viewModel.visualRest = element?.code
    }

    private fun showOfferDetails(dto: EmploymentOffersFiltersDto) {
        // Copies the five subscribed-offer fields into the detail layout inside
        // clOfferSubscripted. The values are taken from employmentOffersSuscriptedDto as they are.
        requireView().findViewById<ConstraintLayout>(R.id.clOfferSubscripted).findViewById<View>(R.id.offerDetailsLayout).also {
            it.findViewById<TextView>(R.id.offerField1).text = dto.employmentOffersSuscriptedDto.provincia
            it.findViewById<TextView>(R.id.offerField2).text = dto.employmentOffersSuscriptedDto.restoVisual
            it.findViewById<TextView>(R.id.offerField3).text = dto.employmentOffersSuscriptedDto.formacion
            it.findViewById<TextView>(R.id.offerField4).text = dto.employmentOffersSuscriptedDto.puesto
            it.findViewById<TextView>(R.id.offerField5).text = dto.employmentOffersSuscriptedDto.tipoEmpresa
        }

        // The click listener is set again on each active-subscription emission, replacing the
        // previous one.
        requireView().findViewById<ConstraintLayout>(R.id.clOfferSubscripted).findViewById<MaterialButton>(R.id.offerButton).setOnClickListener { onOfferButtonClick(it) }

        // The panel is made visible only after its fields and button are set, so it never shows
        // stale text.
        requireView().findViewById<View>(R.id.clOfferSubscripted).show()
    }

    private fun onOfferButtonClick(v: View) {
        // Runs a search that ignores the view-model filter fields set by the selector lists.
        viewModel.searchWithoutFilters()
    }

}
