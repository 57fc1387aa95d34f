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
import livedata.observeWith
import views.hide
import views.show
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.widget.ItemBrListSwitch
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialogMessage
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialogOptionalText
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

class EmploymentExOfferFragment: BaseFragment() {

    private val viewModel: EmploymentExOffersViewModel by sharedStateViewModel()

    private lateinit var contentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout is kept in the fragment and reused when the view is created again,
        // so widget state survives going back to this screen. onViewCreated still reloads data and
        // re-registers every listener and observer.
        if (!::contentView.isInitialized) contentView = inflater.inflate(R.layout.fragment_employment_ex_offers, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadData() is called before the observers are attached, so values it posts immediately
        // are delivered as soon as initObservers() subscribes.
        viewModel.loadData()
        initUi()
        initObservers()
    }

    private fun initUi() {
        requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setOnClickListener { onSubscribeSwitchClick(it) }
        requireView().findViewById<MaterialButton>(R.id.filtersButton).setOnClickListener { onFiltersButtonClick(it) }
    }

    private fun initObservers() {
        observeWith(viewModel.filtersData()) { dto ->
            if (dto == null) return@observeWith
            // This runs before the rebind check, so the view model hears of an empty selector even
            // when dto.initData is false.
            if (hasAnySelectedFilter()) viewModel.onEmptyFilters()
            // Lists are rebound only on the first load or while a selector is still empty;
            // otherwise the lists already shown, and their current selection, are kept.
            if (dto.initData || hasAnySelectedFilter()) {
                bindFirstFilterList(dto.filterCompany.map { it.category })
                bindFourthFilterList(dto.filterProvince.map { it.category })
                bindThirdFilterList(dto.filterJob.map { it.category })
                bindSecondFilterList(dto.filterStudies.map { it.category })
                bindFifthFilterList(dto.filterVisualRest.map { it.category })
            }

            // With an active subscription, the subscribed offer is shown and the subscribe switch
            // is hidden. Without one, the offer is hidden and the switch is shown unchecked.
            if (dto.activeSuscription) {
                showOfferDetails(dto)
                hideFilters()
            } else {
                hideOffer()
                resetFilters()
            }
        }
        // A null value leaves the switch unchanged.
        observeWith(viewModel.subscribeFiltersChecked()) { value -> value?.let { requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setChecked(value) } }
        observeWith(viewModel.navigateToInfo()) { findNavController().navigate(R.id.navigate_management_to_employment_ex_offers_info) }
        observeWith(viewModel.loading()) { value ->
            value?.let {
                if (it) onBackPressed()
                else dismissDialog()
            }
        }
        // Any open dialog is dismissed before a new error is shown, and also when the message is
        // null.
        observeWith(viewModel.errorMessage()) { message ->
            dismissDialog()
            message?.let {
                showFragmentErrorDialogMessage(it) {}
            }
        }
        // After an unsubscribe, the screen goes back to the unsubscribed layout before the message
        // is shown.
        observeWith(viewModel.unsubscribedMessage()) { message ->
            message?.let {
                hideOffer()
                resetFilters()
                showFragmentErrorDialogOptionalText(null, it) {}
            }
        }

    }

    /**
     * True when at least one of the five selectors reports isEmpty(), so a single empty list is
     * enough to return true.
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
     * The switch is unchecked here without going through onSubscribeSwitchClick, so this does not
     * call setSubscribeFilters.
     */
    private fun resetFilters() {
        requireView().findViewById<View>(R.id.switchSubscribeFilters).show()
        requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).setChecked(false)
    }

    private fun onSubscribeSwitchClick(v: View) {
        // The switch's checked state is read after the click, so the view model receives the new
        // value.
        viewModel.setSubscribeFilters(requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).isChecked())
    }

    private fun onFiltersButtonClick(v: View) {

        // The switch is read before its visibility is checked, but the value is passed on only
        // when the switch is visible. It is hidden while a subscription is active, and then null
        // is sent.
        val switchState = requireView().findViewById<ItemBrListSwitch>(R.id.switchSubscribeFilters).isChecked()
        // The switch value only counts while the switch is shown
        viewModel.applyFilters(if (requireView().findViewById<View>(R.id.switchSubscribeFilters).isVisible) switchState else null)
    }


    /**
     * Each element is copied into a new Category with only code and name before it is handed to
     * the selector.
     */
    private fun bindFirstFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name) }
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).setListFromList(auxList)
        // The element whose code matches the stored selection is preselected. If nothing matches,
        // indexOfFirst gives -1 and the first element is used instead. For example, with codes [A,
        // B, C] and stored code B, index 1 is selected.
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.selectedFirstFilter() }.let {
            if (it == -1) 0
            else it
        })
        // The listener is set after selectIndex, and it is replaced on every rebind rather than
        // added again.
        requireView().findViewById<TextSelectorList>(R.id.firstFilter).setListener { onFirstFilterSelected(it) }
    }

    private fun onFirstFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.firstFilter).getElementSelected()
        // A null element sends a null code, which passes a missing selection on to the view model.
        viewModel.selectFirstFilter(element?.code)
    }

    private fun bindSecondFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name) }
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).setListFromList(auxList)
        // Same matching as the first filter: index of the stored code, or 0 when it is absent.
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.selectedSecondFilter() }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.secondFilter).setListener { onSecondFilterSelected(it) }
    }

    private fun onSecondFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.secondFilter).getElementSelected()
        viewModel.selectSecondFilter(element?.code)
    }

    private fun bindThirdFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name) }
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).setListFromList(auxList)
        // Same matching as the first filter: index of the stored code, or 0 when it is absent.
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.selectedThirdFilter() }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.thirdFilter).setListener { onThirdFilterSelected(it) }
    }

    private fun onThirdFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.thirdFilter).getElementSelected()
        viewModel.selectThirdFilter(element?.code)
    }

    private fun bindFourthFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name) }
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).setListFromList(auxList)
        // Same matching as the first filter: index of the stored code, or 0 when it is absent.
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.selectedFourthFilter() }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.fourthFilter).setListener { onFourthFilterSelected(it) }
    }

    private fun onFourthFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.fourthFilter).getElementSelected()
        viewModel.selectFourthFilter(element?.code)
    }

    private fun bindFifthFilterList(list: List<Category>) {
        val auxList = list.map { Category(it.code, it.name) }
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).setListFromList(auxList)
        // Same matching as the first filter: index of the stored code, or 0 when it is absent.
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).selectIndex(auxList.indexOfFirst { it.code == viewModel.selectedFifthFilter() }.let {
            if (it == -1) 0
            else it
        })
        requireView().findViewById<TextSelectorList>(R.id.fifthFilter).setListener { onFifthFilterSelected(it) }
    }

    private fun onFifthFilterSelected(v: View) {
        val element = requireView().findViewById<TextSelectorList>(R.id.fifthFilter).getElementSelected()
        viewModel.selectFifthFilter(element?.code)
    }

    /**
     * The text fields are filled and the button listener is set before the container is made
     * visible, so it never appears with stale values.
     */
    private fun showOfferDetails(dto: EmploymentOffersFiltersDto) {
        requireView().findViewById<ConstraintLayout>(R.id.clOfferSubscripted).findViewById<View>(R.id.offerDetailsLayout).also {
            it.findViewById<TextView>(R.id.offerField1).text = dto.employmentOffersSuscriptedDto.province
            it.findViewById<TextView>(R.id.offerField2).text = dto.employmentOffersSuscriptedDto.visualRest
            it.findViewById<TextView>(R.id.offerField3).text = dto.employmentOffersSuscriptedDto.studies
            it.findViewById<TextView>(R.id.offerField4).text = dto.employmentOffersSuscriptedDto.job
            it.findViewById<TextView>(R.id.offerField5).text = dto.employmentOffersSuscriptedDto.company
        }

        requireView().findViewById<ConstraintLayout>(R.id.clOfferSubscripted).findViewById<MaterialButton>(R.id.offerButton).setOnClickListener { onOfferButtonClick(it) }

        requireView().findViewById<View>(R.id.clOfferSubscripted).show()
    }

    private fun onOfferButtonClick(v: View) {
        viewModel.onOfferButtonClicked()
    }

}
