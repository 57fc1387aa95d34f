/*
 * Loads contact data when initialised: it shows progress, collects the use case flow in
 * viewModelScope, and publishes a state carrying only that data on success. Errors go to
 * handleRequestFailure with true.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels

import android.os.Bundle
import adapter.base.StringResources
import androidx.lifecycle.viewModelScope
import state.BenefitsRequestDataState as BenefitsRequestMandatoryState
import es.valrelor.club.presentation.common.BaseViewModel
import result.ApiResult
import network.toRequestFailure
import app.caldavio.usecase.GetBenefitRequestsUseCase as GetContactDataBRUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.tracking.Tracker

class BRMandatoryViewModel(private val tracking: Tracker, private val resourcesHelper: StringResources, private val getContactDataBRUseCase: GetContactDataBRUseCase): BaseViewModel<BenefitsRequestMandatoryState>() {
    override fun onInit(arguments: Bundle) {
        showProgress()
        val getContactDatasFlow= getContactDataBRUseCase.invoke()
        viewModelScope.launch {
            getContactDatasFlow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Every other field of the state is left at its default.
                        setLoaded(BenefitsRequestMandatoryState(contactData = result.data))
                    }
                    is ApiResult.Error -> handleRequestFailure(result.error.toRequestFailure(), true)
                }
            }
        }
    }
}
