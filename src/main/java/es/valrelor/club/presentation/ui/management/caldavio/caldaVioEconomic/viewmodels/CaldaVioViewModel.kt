/*
 * Holds the state for a CaldaVio screen. It keeps five event streams for a sending flag, a success
 * flag, a message, a bare signal and a file name. It also keeps live data for a list of
 * FileItemModel and a size held as a Double. The list and size holders are created only on first
 * access, and both hold null until a value is set.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import livedata.EventLiveData
import adapter.base.StringResources
import tracking.Tracker

class CaldaVioViewModel(
    private val tracking: Tracker,
    private val resourcesHelper: StringResources
) : BaseViewModel<Any>() {
    private val isSending = EventLiveData<Boolean>()
    private val isSuccess = EventLiveData<Boolean>()
    private val message = EventLiveData<String>()
    private val state = EventLiveData<Unit>()
    private val fileName = EventLiveData<String>()

    /**
     * The list is mutable, so changing it in place does not notify observers unless the live data
     * is given a value again.
     */
    private val _files : MutableLiveData<MutableList<FileItemModel>> by lazy {
        MutableLiveData<MutableList<FileItemModel>>()
    }

    private val _filesSize : MutableLiveData<Double> by lazy {
        MutableLiveData<Double>()
    }


    /**
     * Ignores the bundle, so navigation arguments have no effect on this view model.
     */
    override fun onArguments(arguments: Bundle) {
    }

}
