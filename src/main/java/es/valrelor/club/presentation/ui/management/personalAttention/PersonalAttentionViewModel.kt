/*
 * Keeps two lists of personal attention services, those still available and those the user has
 * picked, and moves items between them as the user selects or unselects rows. Every change goes
 * through publishModels, which maps both lists into row models and posts them to LiveData together
 * with a scroll position and item counts. getPAServices fills the available list from a use case,
 * and requestPAServices validates the selection and contract id before sending the chosen codes.
 * Loading, error, message and validation results reach the screen through one-shot EventLiveData.
 */
package es.valrelor.club.presentation.ui.management.personalAttention

import app.tracking.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import common.Result
import app.models.Category
import request.PersonalAttentionRequest
import service.model.ServiceRow
import service.model.ServiceRow.HeaderRow
import service.model.ServiceRow.ServiceEntryRow
import state.ServiceListState
import app.usecase2.GetPersonalAttentionServicesUseCase
import app.usecase2.RequestPersonalAttentionServicesUseCase
import ui.text.PhoneValidator

class PersonalAttentionViewModel(
    private val tracking: Tracker,
    private val getPersonalAttentionServicesUseCase: GetPersonalAttentionServicesUseCase,
    private val requestPersonalAttentionServicesUseCase: RequestPersonalAttentionServicesUseCase
) : ViewModel() {
    private val loading = EventLiveData<Boolean>()
    private val errorMessage = EventLiveData<String>()
    private val requestMessage = EventLiveData<String>()
    /**
     * Stays null until setAvailableServices or a successful getPAServices; while null,
     * publishModels posts nothing.
     */
    private var availableServices: MutableList<Category>? = null
    private val selectedServices = mutableListOf<Category>()
    /**
     * Created on first access, either by a getter or by publishModels, so observers and publishers
     * share the same instance.
     */
    private val _dataModels = lazy { MutableLiveData<ServiceListState>() }
    private val _dataModelsSelected = lazy { MutableLiveData<ServiceListState>() }
    private val availableCount = MutableLiveData(0)
    private val selectedCount = MutableLiveData(0)
    /**
     * Scroll values reach the UI only inside the ServiceListState built by publishModels.
     */
    private var availableScrollPosition = -2
    private var selectedScrollPosition = -2
    private val emptySelectionEvent = EventLiveData<Boolean>()
    private val emptyContractNumberEvent = EventLiveData<Boolean>()
    private val invalidContractNumberEvent = EventLiveData<Boolean>()
    private val navigateEvent = EventLiveData<Boolean>()
    private var contractNumber: String? = null
    private var contractId: Int? = null

    /**
     * Matches by code, so a row whose code is no longer selected is ignored. The scroll position
     * clamps to the new last index: with three selected and position 2, size becomes 2, 2 > 1, so
     * it becomes 1.
     */
    fun unselectService(addItem: ServiceRow.ServiceEntryRow, position: Int) {
        val category = selectedServices.firstOrNull { it.code == addItem.code } ?: return
        selectedServices.remove(category)
        availableServices?.add(category)
        selectedScrollPosition = if (position > selectedServices.size - 1) {
            position - 1
        } else {
            position
        }
        publishModels()
    }

    fun requestPAServices() {
        // On failure, validateSelection has already raised the specific validation event before
        // navigateEvent is set.
        if (!validateSelection()) {
            navigateEvent.setValue(validateSelection())
            return
        }
        loading.setValue(true)
        // Only service codes are sent, along with whatever contract id and number were set
        // beforehand.
        requestPersonalAttentionServicesUseCase(
            viewModelScope,
            PersonalAttentionRequest(
                selectedServices.map { it.code },
                contractId,
                contractNumber
            )
        ) {
            // Loading is cleared before the result is inspected, so it ends on both success and
            // error.
            loading.setValue(false)

            when (it) {
                is Result.Success -> {
                    requestMessage.setValue(it.data.message)
                    // Request services track
                    tracking.trackRequestPersonalAttention()
                }
                else -> {}
            }

            when (it) {
                is Result.Error -> {
                    errorMessage.setValue(it.message)
                }
                else -> {}
            }
        }
    }

    fun resetScrollPositions() {
        // Without a loaded list publishModels would return early, so the reset is skipped
        // entirely.
        if (availableServices != null) {
            availableScrollPosition = -2
            selectedScrollPosition = -2
            publishModels()
        }
    }

    fun setAvailableServices(list: MutableList<Category>?) {
        availableServices = list
    }

    fun setContractNumber(number: String?) {
        contractNumber = number
    }

    fun setContractId(id: Int?) {
        contractId = id
    }

    /**
     * Uses postValue, so it may be called from any thread; the values arrive on the main thread
     * later.
     */
    fun publishModels() {
        val availableList = arrayListOf<ServiceRow>()
        val selectedList = arrayListOf<ServiceRow>()
        availableCount.postValue(availableServices?.size ?: 0)
        // If availableServices is null the elvis return exits here, so the selected list and count
        // are not published either.
        availableServices?.map { HeaderRow(it.name, it.code) }?.let { item ->
            availableList.addAll(item)
            getAvailableModelsData().postValue(ServiceListState(availableList, availableScrollPosition))
        } ?: return
        selectedCount.postValue(selectedServices.size)
        selectedServices.map { ServiceEntryRow(it.name, it.code) }.let { item ->
            selectedList.addAll(item)
            getSelectedModelsData().postValue(ServiceListState(selectedList, selectedScrollPosition))
        }
    }

    fun selectAllServices() {
        // Copies every available item into the selection, then removes those same items from the
        // available list, leaving it empty.
        availableServices?.forEach { selectedServices.add(it) }
        availableServices?.removeAll(selectedServices)
        availableScrollPosition = -2
        selectedScrollPosition = -1
        publishModels()
    }

    fun selectService(addItem: HeaderRow, position: Int) {
        // Works on the live list; an unknown code or a null list leaves everything unchanged.
        val service = availableServices?.firstOrNull { it.code == addItem.code } ?: return
        availableServices?.remove(service)
        selectedServices.add(service)
        // Clamps to the last remaining index; a null list is treated as size 1, giving a last
        // index of 0.
        availableScrollPosition =
            if (position > (availableServices?.size ?: 1) - 1) position - 1 else position
        publishModels()
    }

    fun getAvailableServices() = availableServices

    fun getAvailableCount() = availableCount

    fun getSelectedCount() = selectedCount

    fun getAvailableModels(): LiveData<ServiceListState> = getAvailableModelsData()

    fun getSelectedModels(): LiveData<ServiceListState> = getSelectedModelsData()

    fun getRequestMessage() = requestMessage

    fun getPAServices() {
        loading.setValue(true)
        getPersonalAttentionServicesUseCase(viewModelScope) {
            loading.setValue(false)

            when (it) {
                is Result.Success -> {
                    // Stores a mutable copy so later select and unselect calls can change it in
                    // place.
                    setAvailableServices(it.data.services.toMutableList())
                    publishModels()
                }
                else -> {}
            }
            when (it) {
                is Result.Error -> {
                    errorMessage.setValue(it.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the backing list itself, so callers that change it bypass publishModels.
     */
    fun getSelectedServices(): MutableList<Category> = selectedServices

    fun getErrorMessage() = errorMessage

    fun getEmptyContractNumberEvent() = emptyContractNumberEvent

    fun getInvalidContractNumberEvent() = invalidContractNumberEvent

    fun getEmptySelectionEvent() = emptySelectionEvent

    private fun getAvailableModelsData() = _dataModels.value

    private fun getSelectedModelsData() = _dataModelsSelected.value

    fun getLoading() = loading

    /**
     * The selection and contract checks run independently, so an empty selection and a missing
     * contract id can both raise events in one call; any contract failure returns false whatever
     * the selection.
     */
    fun validateSelection(): Boolean {
        var isValid = false
        if (selectedServices.isEmpty()) {
            emptySelectionEvent.setValue(true)
        } else {
            isValid = true
        }
        if (contractId == null) {
            emptyContractNumberEvent.setValue(true)
            return false
        } else if (!PhoneValidator.isNumeric(contractId.toString())) {
            invalidContractNumberEvent.setValue(true)
            return false
        }

        return isValid
    }

    fun getNavigateEvent() = navigateEvent

    fun unselectAllServices() {
        // Moves every selected item back to the available list, then clears the selection.
        selectedServices.forEach { getAvailableServices()?.add(it) }
        selectedServices.removeAll(selectedServices)
        selectedScrollPosition = -2
        availableScrollPosition = -1
        publishModels()
    }
}
