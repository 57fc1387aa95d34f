/*
 * Holds state for the agreement documents step: EventLiveData holders for loading, error, message,
 * navigation and file name, plus live data for the file list and a size value. The arguments
 * callback takes no action.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.viewmodels

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import adapter.base.StringResources
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import core.EventLiveData
import tracking.Tracker

class  BRAgreementDocsViewModel (
    private val tracking: Tracker,
    private val resourcesHelper: StringResources
) : BaseViewModel<Any>() {

    private val loadingState = EventLiveData<Boolean>()
    private val errorState = EventLiveData<Boolean>()
    private val messageLiveData = EventLiveData<String>()
    private val navigateEvent = EventLiveData<Unit>()
    private val fileNameLiveData = EventLiveData<String>()

    /**
     * Because of lazy, this live data is created only on first access, as is _filesSize below.
     */
    private val _files by lazy { MutableLiveData<List<FileItemModel>>() }

    private val _filesSize by lazy { MutableLiveData<Double>() }

    override fun onArgumentsReceived(arguments: Bundle) {

    }

}
