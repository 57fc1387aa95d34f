/*
 * Drives the ophthalmological certificate screen. loadOphCert fills ophCertReasons, and the screen
 * then sets certificateCode and certificateFile. requestOphCert validates the form and sends both
 * values through the send use case. isLoading brackets each call, a failed load fires
 * navigationEvent, and the submit result arrives on successMessage or errorMessage, with tracking
 * recorded only on success.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import app.models.Category
import request.OphthalmologicalCertRequest
import app.tracking.Tracker as Tracker2
import usecase.GetOphthalmologicalCertDataUseCase as GetOphCertReasonsUseCase
import usecase.SendOphthalmologicalCertRequestUseCase as RequestOphCertUseCase

class MGMAffiliationOphCertViewModel(
    private val tracking: Tracker2,
    private val getOphCertReasonsUseCase: GetOphCertReasonsUseCase,
    private val requestOphCertUseCase: RequestOphCertUseCase
) : ViewModel() {
    val isLoading = EventLiveData<Boolean>()
    val errorMessage = EventLiveData<String>()
    val navigationEvent = EventLiveData<Unit>()
    val successMessage = EventLiveData<String>()
    private val _ophCertReasons by lazy { MutableLiveData<List<Category>>() }
    val ophCertReasons: LiveData<List<Category>>
        get() = _ophCertReasons
    private val isValid = EventLiveData<Boolean>()
    val validity: EventLiveData<Boolean>
        get() = isValid

    var certificateFile: String? = null
    var certificateCode: String? = null

    /**
     * A load error posts no message; ophCertReasons keeps its previous value and only
     * navigationEvent fires.
     */
    fun loadOphCert() {
        isLoading.value = true
        getOphCertReasonsUseCase(viewModelScope) {
            isLoading.value = false
            it.doIfSuccess {
                _ophCertReasons.value = it.categories
            }
            it.doIfError { message, code ->
                navigationEvent.call()
            }
        }
    }

    /**
     * certificateCode is the only required field here; certificateFile may stay null. The outcome
     * is posted to validity and also returned.
     */
    fun validate(): Boolean {
        var valid = true

        if (certificateCode == null) {
            valid = false
        }
        isValid.value = valid
        return valid
    }

    fun requestOphCert() {
        if (!validate()) {
            return
        }
        isLoading.value = true
        // The request takes the code first and the file second, the reverse of the field
        // declaration order, so swapping the arguments would exchange the values.
        requestOphCertUseCase(
            viewModelScope,
            OphthalmologicalCertRequest(
                certificateCode,
                certificateFile
            )
        ) { response ->
            isLoading.value = false
            response.doIfSuccess { data ->
                tracking.trackRequestOphCert()
                successMessage.value = data.message
            }
            response.doIfError { message, code ->
                errorMessage.value = message
            }
        }
    }
}
