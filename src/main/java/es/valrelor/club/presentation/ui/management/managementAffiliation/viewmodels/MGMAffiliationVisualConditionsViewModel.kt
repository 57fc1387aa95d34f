/*
 * Backs a form for requesting visual conditions: the screen writes the public fields directly,
 * then calls loadVisualReasons to fill the reasons list and requestVisualConditions to submit.
 * Each outcome goes out through one-shot EventLiveData channels (loading, error, errorEvent,
 * result, valid). Reasons go out through an ordinary LiveData. Submission calls validate first, so
 * the required fields must be set before calling it.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tracking.Tracker
import common.EventLiveData
import common.Result
import app.models.Category
import adapter.base.StringResources as ResourcesHelper
import request.VisualConditionsRequest
import usecase.GetVisualConditionsDataUseCase as GetVisualConditionsReasonsUseCase
import usecase.SendVisualConditionsRequestUseCase as RequestVisualConditionsUseCase

class MGMAffiliationVisualConditionsViewModel(private val tracking: Tracker,
                                              private val resourcesHelper: ResourcesHelper,
                                              private val getVisualConditionsReasonsUseCase: GetVisualConditionsReasonsUseCase,
                                              private val requestVisualConditionsUseCase: RequestVisualConditionsUseCase): ViewModel() {
    val loading = EventLiveData<Boolean>()
    val error = EventLiveData<String>()
    val errorEvent = EventLiveData<Unit>()
    val result = EventLiveData<String>()
    /**
     * Lazily created and only exposed read-only through observeReasons, so only this class posts
     * reason lists.
     */
    private val visualReasons by lazy { MutableLiveData<List<Category>>() }
    val valid = EventLiveData<Boolean>()

    var bitmap: Bitmap? = null
    var conditionCode: String? = null
    var reason: String? = null
    var percentage: Float? = null
    var observations: String? = null
    var notes: String? = null
    var category: String? = null

    private fun getReasonsLiveData(): MutableLiveData<List<Category>> {
        return visualReasons
    }

    fun observeReasons(): LiveData<List<Category>> = getReasonsLiveData()

    fun loadVisualReasons() {
        this.loading.value = true
        // The callback clears loading before it checks the outcome, so the spinner stops on both
        // success and error. An error only fires errorEvent, with no message, unlike the submit
        // path.
        getVisualConditionsReasonsUseCase.execute(this.viewModelScope) {
            loading.value = false
            if (it is Result.Success) {
                visualReasons.value = it.data.categories
            }
            if (it is Result.Error) {
                this.errorEvent.fire()
            }
        }
    }

    fun requestVisualConditions() {
        if (!validate()) return

        // A null percentage skips this check. For example, 5.0 passes and 5.1 publishes the alert
        // and stops before loading starts.
        if (percentage != null && percentage!! > 5) {
            this.error.value = resourcesHelper.getFileMaxSizeAlert()
            return
        }

        this.loading.value = true
        requestVisualConditionsUseCase.execute(
            this.viewModelScope,
            VisualConditionsRequest(category, conditionCode, reason, observations, notes)
        ){
            loading.value = false
            if (it is Result.Success) {
                tracking.trackRequestVisualConditions()
                result.value = it.data.message
            }
            if (it is Result.Error) {
                this.error.value = it.message
            }
        }
    }

    /**
     * Publishes its outcome on valid on every call. Example: conditionCode "A" with category "03"
     * and observations "" gives false, but the same with category "01" and null observations gives
     * true.
     */
    fun validate(): Boolean {
        // Category "03" additionally requires observations
        val isValid = conditionCode != null && category != null &&
                (category != "03" || !observations.isNullOrEmpty())
        this.valid.value = isValid
        return isValid
    }
}
