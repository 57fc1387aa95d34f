/*
 * Drives the employment offers screens: it loads the filter selectors, runs offer searches with or
 * without filters, fetches one offer's detail and subscribes to one or many offers. Each request
 * sets loading to true, hands a callback to a use case running in viewModelScope, and in that
 * callback clears loading and routes the Result either to a data holder or to errorMessage. The
 * filter fields, offerItems and offerDetail are plain mutable state shared between calls. The
 * screen fills the filters before searchFilters, and clickOffer must succeed before
 * subscribeCurrentOffer so that offerDetail is set.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import common.Result
import app.employment.dto.EmploymentOffersBolempDto
import app.employment.dto.EmploymentOffersFiltersDto
import app.employment.dto.SubscribeDto
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchRequest
import app.employment.OfferDetail
import app.employment.OfferItem
import adapter.base.StringResources
import app.tracking.Tracker as Tracker2
import domain.usecase.GetEmploymentOfferDetailUseCase
import domain.usecase.GetEmploymentOffersFiltersUseCase
import domain.usecase.SetEmploymentExBolempUseCase
import domain.usecase.SetEmploymentOffersSubscribeUseCase
import domain.usecase.SubscribeOffersUseCase
import ui.text.PhoneValidator

class EmploymentExOffersViewModel(
    private val tracking: Tracker2,
    private val getEmploymentOffersFiltersUseCase: GetEmploymentOffersFiltersUseCase,
    private val setEmploymentExBolempUseCase: SetEmploymentExBolempUseCase,
    private val subscribeUseCase: SubscribeOffersUseCase,
    private val setEmploymentOffersSubscribeUseCase: SetEmploymentOffersSubscribeUseCase,
    private val resourcesHelper: StringResources,
    private val getEmploymentOfferDetailUseCase: GetEmploymentOfferDetailUseCase
) : ViewModel() {

    /**
     * Single-shot events for the view; loading is set true before each request and false when its
     * callback runs, whatever the outcome.
     */
    val loading = EventLiveData<Boolean>()
    val errorMessage = EventLiveData<String>()
    val message = EventLiveData<String>()
    val subscribeMessage = EventLiveData<String>()
    val goToOfferList = EventLiveData<Unit>()
    val goToOfferDetail = EventLiveData<Unit>()

    /**
     * Created lazily; holds the last selectors loaded by getEmploymentExOffersSelector, with
     * initData computed from the current filter fields.
     */
    private val _selectors: MutableLiveData<EmploymentOffersFiltersDto> by lazy { MutableLiveData() }

    val selectorsData: LiveData<EmploymentOffersFiltersDto>
        get() = _selectors

    private val _bolemp: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val bolempStatus: LiveData<Boolean>
        get() = _bolemp

    /**
     * Only updates the local switch state; nothing is sent to the backend here, that is done
     * through setEmploymentExBolemp.
     */
    fun setSubscribeFilters(checked: Boolean) {
        _bolemp.value = checked
    }

    /**
     * Current filter values, written from outside and read by searchFilters and
     * getEmploymentExOffersSelector; a null value is sent as an empty string in searches, and
     * clearFilters resets all five to null.
     */
    var job: String? = null
    var company: String? = null
    var province: String? = null
    var studies: String? = null
    var visualRest: String? = null
    /**
     * offerItems is replaced by each filtered search just before goToOfferList fires; offerDetail
     * is replaced by clickOffer just before goToOfferDetail fires.
     */
    var offerItems: List<OfferItem>? = null
    var offerDetail: OfferDetail? = null

    fun getEmploymentExOffersSelector() {
        loading.value = true
        getEmploymentOffersFiltersUseCase.execute(viewModelScope) {
            loading.value = false
            when (it) {
                is Result.Success -> {
                    val selectors = it.data
                    // initData reflects the PhoneValidator.allNotEmpty check over the five filter
                    // fields at the moment the response arrives, not when the request was made.
                    selectors.initData =
                        PhoneValidator.allNotEmpty(job, company, province, studies, visualRest)
                    _selectors.postValue(selectors)
                }
                is Result.Error -> {
                    errorMessage.value = it.message
                }
            }
        }
    }

    fun setEmploymentExBolemp(changeStatus: Boolean) {
        loading.value = true
        // Sends the new status wrapped in EmploymentOffersBolempDto; only a failure reaches the
        // view, through errorMessage.
        setEmploymentExBolempUseCase.execute(
            scope = viewModelScope,
            params = EmploymentOffersBolempDto(changeStatus),
            done = {
                loading.value = false
                when (it) {
                    is Result.Success -> {
                        val bolempStatus = it.data

                    }
                    is Result.Error -> {
                        errorMessage.value = it.message
                    }
                }
            })
    }

    /**
     * Shared by subscribeCurrentOffer and subscribeSelectedOffers; on success the response's
     * message is emitted once through subscribeMessage.
     */
    private fun subscribeOffers(list: MutableList<SubscribeDto>) {
        loading.value = true
        subscribeUseCase.execute(
            scope = viewModelScope,
            params = list,
            done = {
                loading.value = false
                when (it) {
                    is Result.Success -> {
                        val subscribedMessage = it.data
                        subscribeMessage.value = subscribedMessage.message

                    }
                    is Result.Error -> {
                        errorMessage.value = it.message
                    }
                }
            })
    }

    /**
     * Common search request: the message flag picks the outcome, true posting the response msg (an
     * empty string when null) to message, false storing the returned offers in offerItems and
     * firing goToOfferList.
     */
    private fun subscribeOfferSelector(
        job: String,
        company: String,
        province: String,
        studies: String,
        visualRest: String,
        status: Boolean?,
        message: Boolean
    ) {
        loading.value = true
        setEmploymentOffersSubscribeUseCase.execute(
            scope = viewModelScope,
            params = EmploymentSelectorsSearchRequest(
                typeJob = job,
                typeCompany = company,
                province = province,
                studies = studies,
                visualRestt = visualRest,
                subscripted = status
            ),
            done = {
                loading.value = false
                when (it) {
                    is Result.Success -> {
                        if (message) {
                            this.message.postValue(it.data.msg ?: "")
                        } else {
                            offerItems = it.data.offers
                            goToOfferList.call()
                        }

                    }

                    is Result.Error -> {
                        errorMessage.value = it.message
                    }
                }
            })
    }

    /**
     * Builds a single SubscribeDto from offerDetail; if clickOffer has not succeeded yet,
     * offerDetail is null and both codes are sent as null.
     */
    fun subscribeCurrentOffer() {
        val subscribeDto = SubscribeDto(
            offerDetail?.codOffer,
            offerDetail?.codPosition,
        )
        subscribeOffers(
            list = mutableListOf(subscribeDto)
        )
    }

    /**
     * Maps each offer to its offer and position codes; an empty list still triggers a request,
     * with an empty list.
     */
    fun subscribeSelectedOffers(offers: List<OfferItem>) {
        val subscribeDto = offers.map {
            SubscribeDto(
                it.codeOffer,
                it.codePosition
            )
        }
        subscribeOffers(list = subscribeDto.toMutableList())
    }

    fun searchFilters(status: Boolean?) {
        // With status true, when the PhoneValidator.allNotEmpty check over the five filters holds,
        // no request is made and the empty-filters error from resources is shown instead.
        if (status == true && PhoneValidator.allNotEmpty(
                job,
                company,
                province,
                studies,
                visualRest
            )
        ) {
            errorMessage.value = resourcesHelper.getEmptyFiltersError()
        } else {
            // subscripted becomes true only for status true; false and null are both sent as null.
            // For example, searchFilters(false) with job "Cook" sends typeJob "Cook", the other
            // four as "", subscripted null, and ends in goToOfferList.
            subscribeOfferSelector(
                job = job ?: "",
                company = company ?: "",
                province = province ?: "",
                studies = studies ?: "",
                visualRest = visualRest ?: "",
                status = if (status == true) true else null,
                message = false
            )
        }
    }

    fun searchWithoutFilters() {
        // Sends every filter empty, with subscripted false and message true, so the result is only
        // a confirmation message and offerItems is left unchanged.
        subscribeOfferSelector(
            job = "",
            company = "",
            province = "",
            studies = "",
            visualRest = "",
            status = false,
            message = true
        )
    }

    /**
     * Fetches the detail by the offer's codeOffer; on success offerDetail is replaced before
     * goToOfferDetail fires, so the detail screen and subscribeCurrentOffer read the new value.
     */
    fun clickOffer(offer: OfferItem) {
        loading.value = true
        getEmploymentOfferDetailUseCase.execute(viewModelScope, offer.codeOffer) {
            loading.value = false
            when (it) {
                is Result.Success -> {
                    offerDetail = it.data
                    goToOfferDetail.call()
                }
                is Result.Error -> {
                    errorMessage.value = it.message
                }
            }
        }
    }

    /**
     * Clears only the filter fields; offerItems, offerDetail and the selectors LiveData keep their
     * values.
     */
    fun clearFilters() {
        job = null
        company = null
        province = null
        studies = null
        visualRest = null
    }
}
