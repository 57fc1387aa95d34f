/*
 * Loads EmploymentRenewalOffers through GetEmploymentSubscribeUseCase and renews one offer by id.
 * Both calls set loading true, run a use case in viewModelScope, clear loading in the callback and
 * send failures to errorMessage. Loaded data goes to the LiveData returned by
 * renewalOffersLiveData, and a renewal's reply text goes out once through renewalMessage.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import common.Result
import app.employment.dto.ReSubscribeDto
import app.employment.EmploymentRenewalOffers
import app.tracking.Tracker as Tracker2
import domain.usecase.GetEmploymentSubscribeUseCase
import domain.usecase.ReSubscribeUseCase

class EmploymentExRenewalClaimsViewModel(
    private val tracking: Tracker2,
    private val getEmploymentSubscribeUseCase: GetEmploymentSubscribeUseCase,
    private val reSubscribeUseCase: ReSubscribeUseCase
) : ViewModel() {

    val loading = EventLiveData<Boolean>()
    val errorMessage = EventLiveData<String>()
    val renewalMessage = EventLiveData<String>()

    /**
     * Created lazily; it stays empty until the first successful load, and each later success
     * replaces its value via postValue.
     */
    private val _offerRenewal: MutableLiveData<EmploymentRenewalOffers> by lazy { MutableLiveData() }

    fun renewalOffersLiveData(): LiveData<EmploymentRenewalOffers> {
        return _offerRenewal
    }

    /**
     * Callers get the result by observing renewalOffersLiveData, not through a return value.
     */
    fun getEmploymentSubscribeUseCase() {
        loading.value = true
        getEmploymentSubscribeUseCase.execute(viewModelScope) {
            loading.value = false
            when (it) {
                is Result.Success -> {
                    _offerRenewal.postValue(it.data)
                }
                is Result.Error -> {
                    errorMessage.value = it.message
                }
            }
        }
    }

    /**
     * Wraps idOffer in ReSubscribeDto; success emits the response's message text once and does not
     * reload the list, so a refresh needs another getEmploymentSubscribeUseCase call.
     */
    fun renewalOffer(idOffer: String) {
        loading.value = true
        reSubscribeUseCase.execute(
            scope = viewModelScope,
            params = ReSubscribeDto(idOffer),
            done = {
                loading.value = false
                when (it) {
                    is Result.Success -> {
                        val message = it.data
                        renewalMessage.value = message.message
                    }
                    is Result.Error -> {
                        errorMessage.value = it.message
                    }
                }
            })
    }
}
