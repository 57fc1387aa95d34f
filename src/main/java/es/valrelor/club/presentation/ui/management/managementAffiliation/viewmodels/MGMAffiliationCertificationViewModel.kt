/*
 * Backs the certification request screen. loadCertifications fills certificationReasons, and the
 * screen then sets certificateFile and certificateCode. requestCertification validates the form
 * and sends both values to the send use case. isLoading is raised before each use case call and
 * lowered in its callback. A load failure fires navigationEvent, while submit outcomes go to
 * successMessage or errorMessage.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import app.models.Category
import request.CertificacionesRequest
import app.tracking.Tracker as Tracker2
import usecase.GetCertificacionesDataUseCase as GetCertificationsUseCase
import usecase.SendCertificacionesRequestUseCase as RequestCertificationsUseCase

class MGMAffiliationCertificationViewModel(
    private val tracking: Tracker2,
    private val getCertificationsUseCase: GetCertificationsUseCase,
    private val requestCertificationsUseCase: RequestCertificationsUseCase
) : ViewModel() {

    val isLoading = EventLiveData<Boolean>()
    val errorMessage = EventLiveData<String>()
    val navigationEvent = EventLiveData<Unit>()
    val successMessage = EventLiveData<String>()
    private val _certificationReasons by lazy { MutableLiveData<List<Category>>() }
    val certificationReasons: LiveData<List<Category>>
        get() = _certificationReasons
    private val isValid = EventLiveData<Boolean>()
    val validity: EventLiveData<Boolean>
        get() = isValid

    var certificateFile: String? = null
    var certificateCode: String? = null

    /**
     * A load error posts no message; certificationReasons keeps its previous value and only
     * navigationEvent fires.
     */
    fun loadCertifications() {
        isLoading.value = true
        getCertificationsUseCase(viewModelScope) {
            isLoading.value = false
            it.doIfSuccess {
                _certificationReasons.value = it.categories
            }
            it.doIfError { message, code ->
                navigationEvent.call()
            }
        }
    }

    /**
     * Only certificateFile is required; a null certificateCode still passes and is sent as null.
     * The result is posted to validity before being returned.
     */
    fun validate(): Boolean {
        var valid = true

        if (certificateFile == null) {
            valid = false
        }
        isValid.value = valid
        return valid
    }

    fun requestCertification() {
        if (!validate()) {
            return
        }
        isLoading.value = true
        // The request is built positionally with the file first and the code second, so reordering
        // the arguments would swap the two values.
        requestCertificationsUseCase(
            viewModelScope,
            CertificacionesRequest(
                certificateFile,
                certificateCode
            )
        ) { response ->
            isLoading.value = false
            // Tracking runs only on success; on error the response message is shown unchanged.
            response.doIfSuccess { data ->
                tracking.trackRequestCertifications()
                successMessage.value = data.message
            }
            response.doIfError { message, code ->
                errorMessage.value = message
            }
        }
    }

}
