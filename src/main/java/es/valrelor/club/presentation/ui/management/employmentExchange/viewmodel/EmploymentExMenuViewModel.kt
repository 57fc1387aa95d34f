/*
 * Reads and writes a single boolean flag for the employment exchange and publishes it as LiveData.
 * loadBolemp fetches the current value, and setBolemp submits a new one. Both set loading before
 * the call and clear it in the callback. Errors go to errorMessage, which is an event stream.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import common.Result
import app.employment.dto.EmploymentOffersBolempDto
import app.tracking.Tracker as Tracker2
import usecase.GetEmploymentExBolempUseCase
import domain.usecase.SetEmploymentExBolempUseCase

class EmploymentExMenuViewModel(
    private val tracking: Tracker2,
    private val getEmploymentExBolempUseCase: GetEmploymentExBolempUseCase,
    private val setEmploymentExBolempUseCase: SetEmploymentExBolempUseCase
) : ViewModel() {

    private val loading = EventLiveData<Boolean>()
    private val errorMessage = EventLiveData<String>()

    /**
     * Created lazily and exposed only as read-only LiveData, so only this class can change the
     * value.
     */
    private val bolemp by lazy { MutableLiveData<Boolean>() }
    val bolempLiveData: LiveData<Boolean> get() = bolemp

    fun loadBolemp() {
        loading.value = true
        getEmploymentExBolempUseCase.execute(viewModelScope) {
            loading.value = false
            when (it) {
                is Result.Success -> bolemp.value = it.result
                is Result.Error -> errorMessage.value = it.error
            }
        }
    }

    fun getErrorMessage(): EventLiveData<String> {
        return errorMessage
    }

    fun getLoading(): EventLiveData<Boolean> {
        return loading
    }

    fun setBolemp(bolemp: Boolean) {
        loading.value = true

        setEmploymentExBolempUseCase.execute(
            viewModelScope, EmploymentOffersBolempDto(
                bolemp
            )
        ) {
            loading.value = false
            when (it) {
                is Result.Success -> this@EmploymentExMenuViewModel.bolemp.value = bolemp
                is Result.Error -> {
                    // On failure the opposite of the requested value is published. For example, a
                    // request for true that fails emits false, so a toggle bound to it flips back
                    // before the error is shown.
                    this@EmploymentExMenuViewModel.bolemp.value = !bolemp
                    errorMessage.value = it.error
                }
            }
        }
    }
}
