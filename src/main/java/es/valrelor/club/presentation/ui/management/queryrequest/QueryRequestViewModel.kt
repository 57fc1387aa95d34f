/*
 * Backs a screen that searches query requests by date range and request type, lists the
 * certificates found and downloads one by code. Form state sits in lazily created mutable LiveData
 * and is exposed as read-only views or events. A search stores the chosen dates, validates the
 * range, and only then calls the use case. Every use-case call sets loading to true before it
 * starts and back to false in its callback. Successful results fill their LiveData, and failures
 * go to errorMessage.
 */
package es.valrelor.club.presentation.ui.management.queryrequest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.DateConvertKt.formatDate
import certificate.Certificate
import certificate.DownloadCertificateData
import es.valrelor.club.presentation.common.BaseViewModel
import common.EventLiveData
import common.Result
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import usecase.DownloadCertificateUseCase
import usecase.GetQueryRequestTypeUseCase
import usecase.GetQueryRequestsUseCase
import adapter.base.StringResources
import app.tracking.Tracker as Tracker2
import params.DownloadCertificateParams
import params.QueryRequest
import app.models.Category

class QueryRequestViewModel(private val tracking: Tracker2, private val resourcesHelper: StringResources, private val getQueryRequestTypeUseCase: GetQueryRequestTypeUseCase, private val getQueryRequestsUseCase: GetQueryRequestsUseCase, private val downloadCertificateUseCase: DownloadCertificateUseCase) : BaseViewModel<Nothing>(){

    val loading = EventLiveData<Boolean>()
    /**
     * Each backing LiveData is built on first access through the delegated properties below, so a
     * screen that never reads a field never creates it.
     */
    private val fromDateLazy = lazy { MutableLiveData<Date>() }
    private val errorFromDateLazy = lazy { EventLiveData<String>() }
    private val toDateLazy = lazy { MutableLiveData<Date>() }
    private val errorToDateLazy = lazy { EventLiveData<String>() }
    private val typeRequestLazy = lazy { MutableLiveData<Category>() }
    private val typesLazy = lazy { MutableLiveData<List<Category>>() }
    private val errorTypeLazy = lazy { MutableLiveData<String>() }
    val errorMessage = EventLiveData<String>()
    val clearEvent = EventLiveData<Unit>()
    private val qrCertificatesLazy = lazy { EventLiveData<List<Certificate>>() }
    private val certificateFileLazy = lazy { EventLiveData<DownloadCertificateData>() }

    private val certificateFileData by certificateFileLazy
    private val errorFromDateData by errorFromDateLazy
    private val errorToDateData by errorToDateLazy
    private val errorTypeData by errorTypeLazy
    private val fromDateData by fromDateLazy
    private val qrCertificatesData by qrCertificatesLazy
    private val toDateData by toDateLazy
    private val typeRequestData by typeRequestLazy
    private val typesData by typesLazy

    val errorType: LiveData<String>
        get() = errorTypeData

    val fromDate: LiveData<Date>
        get() = fromDateData

    val toDate: LiveData<Date>
        get() = toDateData

    val typeRequest: LiveData<Category>
        get() = typeRequestData

    val types: LiveData<List<Category>>
        get() = typesData

    val qrCertificates: EventLiveData<List<Certificate>>
        get() = qrCertificatesData

    val certificateFile: EventLiveData<DownloadCertificateData>
        get() = certificateFileData

    val errorFromDate: EventLiveData<String>
        get() = errorFromDateData

    val errorToDate: EventLiveData<String>
        get() = errorToDateData

    /**
     * Reads the stored dates rather than arguments, so setFromDate and setToDate must run first.
     * If neither date is set, the range is valid and the search uses its default range. If only
     * one date is set, the missing side gets an error.
     */
    private fun validateDateRange():Boolean{
        val startDate = fromDate.value
        val endDate = toDate.value

        var isValid = true

        // Verificar primero si las fechas están vacías
        if (startDate == null && endDate != null) {
            errorFromDateData.value = resourcesHelper.startEmptyError
            isValid = false
        }

        if (endDate == null && startDate != null) {
            errorToDateData.value = resourcesHelper.endEmptyError
            isValid = false
        }

        // The range checks run only when both dates exist and the empty checks passed, so a
        // missing date is reported without also reporting order or future errors.
        if (startDate != null && endDate != null && isValid) {
            val dateIsAfterToday = startDate.after(Calendar.getInstance().time)
            val dateIsAfterToday2 = endDate.after(Calendar.getInstance().time)
            val endDateIsBeforeStartDate = endDate.before(startDate)

            // Establecer los mensajes de error adecuados
            if (dateIsAfterToday) {
                errorFromDateData.value = resourcesHelper.fromDateError
            }

            if (dateIsAfterToday2) {
                errorToDateData.value = resourcesHelper.fromDateError
            }

            // The order error is shown only when neither date lies in the future, so a field never
            // gets two messages. For example, from 10 March and to 1 March, both in the past, give
            // toDateError and invalid.
            if (endDateIsBeforeStartDate && !dateIsAfterToday && !dateIsAfterToday2) {
                errorToDateData.value = resourcesHelper.toDateError
            }

            // Recomputed from all three flags, because the order check above may set no message
            // while still making the range invalid.
            isValid = !(dateIsAfterToday || dateIsAfterToday2 || endDateIsBeforeStartDate)
        }

        // Mirrors the result into hasError on every validation, clearing a previous error when the
        // range is now valid.
        hasErrorLiveData.value = !isValid

        return isValid
    }

    /**
     * Fills types for the type picker. On failure, types keeps its previous value and only
     * errorMessage fires.
     */
    fun loadRequestTypes(){
        loading.value = true

        getQueryRequestTypeUseCase.execute(viewModelScope) { result ->
            loading.value = false

            if (result is Result.Success) {
                val resultData = result.data
                typesData.value = resultData.types
            }

            if (result is Result.Error) {
                val error = result.message
                result.cause
                errorMessage.value = error
            }

        }
    }

    /**
     * A null calendar leaves the previously stored date in place for validation, while the query
     * itself falls back to a default for that side.
     */
    fun searchQueryRequests(fromCalendar: Calendar?, toCalendar: Calendar?){
        fromCalendar?.let { setFromDate(it.time) }
        toCalendar?.let{ setToDate(it.time) }

        if(!validateDateRange()){
            return
        }

        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        // With no calendar, the search starts one year before today and ends today, both formatted
        // as day/month/year.
        val fromDate = fromCalendar?.time?.let { formatDate(it, "dd/MM/yyyy") } ?: LocalDate.now().minusYears(1).format(formatter)
        val toDate = toCalendar?.time?.let { formatDate(it, "dd/MM/yyyy") } ?: LocalDate.now().format(formatter)

        loading.value = true

        // An empty code is sent when no type has been selected.
        getQueryRequestsUseCase.execute(viewModelScope, QueryRequest(fromDate, toDate, typeRequest.value?.code ?: "")) { result ->
            loading.value = false

            if (result is Result.Success) {
                val resultData = result.data
                qrCertificatesData.value = resultData.certificates
                // Fires only after a successful search, after the new certificate list is posted.
                clearEvent.trigger()

            }

            if (result is Result.Error) {
                val error = result.message
                result.cause
                errorMessage.value = error
            }

        }
    }

    fun setFromDate(date: Date){
        fromDateData.value = date
    }

    fun setToDate(date: Date){
        toDateData.value = date

    }

    /**
     * A null type is ignored and the previous selection stays.
     */
    fun setTypeRequest(type: Category?){
        type?.let { typeRequestData.value = it }
    }

    override fun onInit(bundle: Bundle) {

    }

    /**
     * Tracking is recorded only after a successful download, after the file data has been posted
     * to certificateFile.
     */
    fun downloadCertificate(code: String){
        loading.value = true

        downloadCertificateUseCase.execute(viewModelScope, DownloadCertificateParams(code)) { result ->
            loading.value = false

            if (result is Result.Success) {
                val resultData = result.data
                certificateFileData.value = resultData
                tracking.trackDownloadCertificate()
            }

            if (result is Result.Error) {
                val error = result.message
                result.cause
                errorMessage.value = error
            }

        }

    }
}
