/*
 * Drives a terms screen: onInit stores the procedure id and fetches three document links, which
 * callers read through the getters. Each checkbox setter recomputes whether continue is enabled
 * and publishes it. submit sends the acceptance along with the third check's value. Call
 * setThirdRequired before the checks change, because it publishes nothing itself.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels

import android.os.Bundle
import adapter.base.StringResources
import androidx.lifecycle.viewModelScope
import app.caldavio.state.BenefitsTermsState
import es.valrelor.club.presentation.common.BaseViewModel
import result.ApiResult
import network.toRequestFailure
import app.caldavio.usecase.GetDetailUseCase as GetTermsBRUseCase
import app.caldavio.usecase.GetEconomicBenefitUseCase as SendTermsBRUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.tracking.Tracker

class BRTermsViewModel(private val tracking: Tracker, private val resourcesHelper: StringResources, private val sendTermsBRUseCase: SendTermsBRUseCase, private val getTermsBRUseCase: GetTermsBRUseCase): BaseViewModel<BenefitsTermsState>()  {

    private var checkOne: Boolean = false
    private var checkTwo: Boolean = false
    /**
     * Stays null until setCheckThird runs, and sendTerms passes that null on if the third box was
     * never touched.
     */
    private var checkThree: Boolean? = null
    /**
     * Changing this takes effect only on the next checkbox update.
     */
    private var thirdRequired: Boolean = false
    private var procedureId: String ? = null
    private var termsUrl: String ? = null
    private var legalUrl: String ? = null
    private var privacyUrl: String ? = null

    override fun onInit(arguments: Bundle) {
        procedureId = arguments.getString("idProcedure")
        fetchTerms()
    }

    // The third check only counts when it is required
    private fun updateButtonState() {
        val newButtonContinueState = when {
            // For example, with checks one and two true and the third still null, continue is
            // enabled only when thirdRequired is false.
            thirdRequired -> checkOne && checkTwo && checkThree == true
            else -> checkOne && checkTwo
        }
        setLoaded(BenefitsTermsState(newButtonContinueState, null))
    }

    /**
     * Each link getter returns null until fetchTerms succeeds.
     */
    fun getTermsUrl() = termsUrl
    fun getLegalUrl() = legalUrl
    fun getPrivacyUrl() = privacyUrl

    fun setThirdRequired(isThird: Boolean) {
        thirdRequired = isThird
    }

    fun setCheckTwo(isChecked: Boolean) {
        checkTwo = isChecked
        updateButtonState()
    }

    fun setCheckThird(isChecked: Boolean) {
        checkThree = isChecked
        updateButtonState()
    }

    fun setCheckOne(isChecked: Boolean) {
        checkOne = isChecked
        updateButtonState()
    }

    fun submit(typeBR: String) {
        sendTerms(typeBR = typeBR)
    }

    private fun sendTerms(typeBR: String) {
        // Without a procedure id, submit shows no progress and sends nothing.
        procedureId?.let { id ->
            showProgress()
            val termsFlow = sendTermsBRUseCase.invoke(id, typeBR, checkThree)
            viewModelScope.launch {
                termsFlow.collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val response = result.data
                            // A success publishes the returned message with a null button value.
                            setLoaded(BenefitsTermsState(null, response.message))
                        }
                        is ApiResult.Error -> {
                            handleRequestFailure(result.error.toRequestFailure(), false)
                        }
                    }
                }
            }
        }
    }

    private fun fetchTerms() {
        showProgress()
        val termsFlow = getTermsBRUseCase.invoke()
        viewModelScope.launch {
            termsFlow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // A success only hides progress and stores the links; no new state is
                        // published.
                        hideProgress()
                        val response = result.data
                        // Terms are the general conditions (economic and material requests),
                        // legal the agreement's conditions (agreement request).
                        termsUrl = response.conditionsUrl
                        privacyUrl = response.dataTreatmentUrl
                        legalUrl = response.conditionsConvenioUrl
                    }
                    is ApiResult.Error -> {
                        // Passes true here, while the submit path passes false.
                        handleRequestFailure(result.error.toRequestFailure(), true)
                    }
                }
            }
        }
    }
}
