package es.valrelor.club.presentation.common

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import es.valrelor.clubonce.R
import failure.RequestFailure

abstract class BaseViewModel<S> : ViewModel() {

    private val stateLiveData = MutableLiveData<ViewModelState<S>>()
    private val _hasError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    val state: MutableLiveData<ViewModelState<S>>
        get() = stateLiveData

    /**
     * Never called with null; initialize passes an empty Bundle instead.
     */
    protected abstract fun onInit(bundle: Bundle)

    fun getHasError(): MutableLiveData<Boolean> {
            return hasErrorLiveData
        }

    protected val hasErrorLiveData: MutableLiveData<Boolean>
            get() = _hasError

    fun initialize(bundle: Bundle?) {
        onInit(bundle ?: Bundle())
    }

    fun handleRequestFailure(requestFailure: RequestFailure, finishActivity: Boolean) {
        when (requestFailure) {
            is RequestFailure.ConnectionError -> showMessage(R.string.default_connection_error_message, finish = finishActivity)
            is RequestFailure.ApiError -> return showMessageApi(requestFailure.message, finishActivity = finishActivity)
            is RequestFailure.SessionExpired -> return sessionExpired(requestFailure.message, finish = finishActivity)
            is RequestFailure.ServerError -> return showMessageApi(requestFailure.message)
            else -> showMessage(R.string.default_error_message, finish = finishActivity)
        }
    }

    fun sessionExpired(message: String, finish: Boolean) {
        stateLiveData.postValue(ViewModelState.SessionExpiredError(message))
    }

    fun showMessage(idMessage: Int, finish: Boolean) {
        stateLiveData.postValue(ViewModelState.Message(idMessage, finish))
    }

    fun showMessageApi(message: String, finishActivity: Boolean = false) {
        stateLiveData.postValue(ViewModelState.ApiError(message, finishActivity))
    }

    fun showProgress() {
        stateLiveData.postValue(ViewModelState.InProgress())
    }

    fun hideProgress() {
        stateLiveData.postValue(ViewModelState.HideProgress())
    }

    fun setLoaded(content: S) {
        stateLiveData.postValue(ViewModelState.Loaded(content))
    }
}
