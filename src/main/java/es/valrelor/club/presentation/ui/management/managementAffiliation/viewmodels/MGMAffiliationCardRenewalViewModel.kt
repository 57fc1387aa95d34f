/*
 * Holds the form state for a card renewal request, loads the renewal reasons and submits the
 * request. The screen fills the public var fields and calls loadCardReasons to populate
 * cardReasons. It then calls requestCardRenewal, which runs validate, checks the photo name and
 * dimensions, and calls the send use case only if every check passes. isLoading is raised before
 * each use case call and lowered in its callback. The submit outcome arrives on successMessage or
 * errorMessage, and navigationEvent fires when the reasons cannot be loaded.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels

import android.graphics.Bitmap
import adapter.base.StringResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import app.models.Category
import request.CardRenewalRequest
import app.tracking.Tracker as Tracker2
import usecase.GetCardRenewalDataUseCase as GetCardRenewalReasonsUseCase
import usecase.SendCardRenewalRequestUseCase as RequestCardRenewalUseCase

class MGMAffiliationCardRenewalViewModel(
    private val tracking: Tracker2,
    resourcesHelper: StringResources,
    private val getCardRenewalReasonsUseCase: GetCardRenewalReasonsUseCase,
    private val requestCardRenewalUseCase: RequestCardRenewalUseCase
) : ViewModel() {
    private val resourceHelper = resourcesHelper
    val isLoading = EventLiveData<Boolean>()
    val errorMessage = EventLiveData<String>()
    val navigationEvent = EventLiveData<Unit>()
    val successMessage = EventLiveData<String>()
    private val _cardReasons by lazy { MutableLiveData<List<Category>>() }
    val cardReasons: LiveData<List<Category>>
        get() = _cardReasons
    private val isFormValid = EventLiveData<Boolean>()
    val validationResult: EventLiveData<Boolean>
        get() = isFormValid

    var affiliationNumber: String? = null
    var reasonCode: String? = null
    var phone: String? = null
    var observation: String? = null
    var reasonDetail: String? = null
    var photoName: String? = null
    var photo: Bitmap? = null
    var photoWidth : Float? = null
    var photoHeight : Float? = null
    var extra: String? = null

    /**
     * A failed load posts no error message; it fires navigationEvent instead, and cardReasons
     * keeps whatever value it had.
     */
    fun loadCardReasons() {
        isLoading.value = true
        getCardRenewalReasonsUseCase(viewModelScope) {
            isLoading.value = false
            it.doIfSuccess {
                _cardReasons.value = it.categories
            }
            it.doIfError { message, code ->
                navigationEvent.call()
            }
        }
    }

    /**
     * Every rule is checked rather than stopping at the first failure, and the result is published
     * on validationResult as well as returned.
     */
    fun validate(): Boolean {
        var valid = true

        if (affiliationNumber == null) {
            valid = false
        }

        if (reasonCode == null) {
            valid = false
        }

        // Reason "05" requires a phone number, reason "09" a non-empty detail text.
        if (reasonCode == "05" && phone == null) {
            valid = false
        }

        // An empty string fails here, whereas for reason "05" any non-null phone, even an empty
        // one, passes.
        if (reasonCode == "09" && (reasonDetail == null || reasonDetail!!.isEmpty())) {
            valid = false
        }

        isFormValid.value = valid

        return valid
    }

    fun requestCardRenewal() {
        if (!validate()) {
            return
        }
        // The extension check ignores case, so "IMG.JPG" passes, while "scan.gif" or a name with
        // no extension gets the image format error.
        if (photoName != null) {
            if (!(photoName!!.endsWith(".jpg", true)) && !(photoName!!.endsWith(".jpeg", true))
                && !(photoName!!.endsWith(".png", true))
            ) {
                errorMessage.value = resourceHelper.getImageFormatError()
                return
            }
        }
        // Each dimension is compared with 5.0 on its own: a width of 5.0 passes, 5.1 shows the max
        // size alert, and a null value skips the check.
        if (photoWidth != null) {
            if(photoWidth!! > 5.0f) {
                errorMessage.value = resourceHelper.getFileMaxSizeAlert()
                return
            }
        }
        if (photoHeight != null) {
            if (photoHeight!! > 5.0f) {
                errorMessage.value = resourceHelper.getFileMaxSizeAlert()
                return
            }
        }
        // isLoading is switched off in the callback before the result is inspected, so it clears
        // on both success and error.
        isLoading.value = true
        requestCardRenewalUseCase(
            viewModelScope,
            CardRenewalRequest(
                affiliationNumber,
                photoName,
                reasonCode,
                phone,
                observation,
                reasonDetail,
                extra
            )

        ) { response ->
            isLoading.value = false
            // Tracking is recorded only for a successful submit.
            response.doIfSuccess { data ->
                tracking.trackRequestCardRenewal()
                successMessage.value = data.message
            }
            response.doIfError { message, code ->
                errorMessage.value = message
            }
        }
    }

}
