package es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels

import android.os.Bundle
import adapter.base.StringResources
import androidx.lifecycle.viewModelScope
import state.BenefitsRequestMandatoryState
import es.valrelor.club.presentation.common.BaseViewModel
import domain.ApiResult
import usecase.GetContactDataBRUseCase
import kotlinx.coroutines.launch
import analytics.Tracker

class BRMandatoryViewModel(private val tracking: Tracker, private val resourcesHelper: StringResources, private val getContactDataBRUseCase: GetContactDataBRUseCase): BaseViewModel<BenefitsRequestMandatoryState>() {
    override fun init(arguments: Bundle) {
        showLoading()
        // Loading is shown before the flow starts; on error the second argument to handleError is
        // true, unlike the submit paths.
        val getContactDatasFlow= getContactDataBRUseCase.execute()
        viewModelScope.launch {
            getContactDatasFlow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // The state is set once per Success the flow emits, each replacing the
                        // previous one.
                        setState(BenefitsRequestMandatoryState(benefitContactInfo = result.data))
                    }
                    is ApiResult.Error -> handleError(result.error, true)
                }
            }
        }
    }
}
