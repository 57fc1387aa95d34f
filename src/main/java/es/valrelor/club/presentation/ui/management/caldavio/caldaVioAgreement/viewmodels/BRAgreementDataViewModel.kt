package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.viewmodels

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.util.isNotBlankString
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.states.BRDataState
import core.ApiResult
import usecase.SendDataBRAgreementUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import tracking.Tracker

class BRAgreementDataViewModel(
    private val tracking: Tracker,
    private val sendDataBRAgreementUseCase: SendDataBRAgreementUseCase
) : BaseViewModel<BRDataState>() {

    /**
     * This screen takes no arguments.
     */
    override fun onArgumentsReceived(arguments: Bundle) {

    }

    fun clickContinue(center: String, observations: String) {
        // Earlier errors are cleared so a retry does not leave stale messages on screen.
        clearErrors()
        // Blank fields are left out of the map rather than sent as empty values; if both are
        // blank, an empty map is sent.
        var params = mapOf<String, String>()
        if (center.isNotBlankString()) {
            params += ("centro" to center)
        }
        if (observations.isNotBlankString()) {
            params += ("observa" to observations)
        }
        viewModelScope.launch {
            // Every emission is handled, so a flow that emits more than once can update the state
            // or report an error more than once.
            sendDataBRAgreementUseCase.invoke(params).collect {
                when(it) {
                    is ApiResult.Success -> {
                        // The returned benefitsId drives the fragment's navigation to the next
                        // step.
                        updateState(
                            BRDataState(idBenefitRequestProcedure = it.data.benefitsId)
                        )
                    }
                    is ApiResult.Error -> handleError(it.error, false)
                }
            }
        }
    }
}
