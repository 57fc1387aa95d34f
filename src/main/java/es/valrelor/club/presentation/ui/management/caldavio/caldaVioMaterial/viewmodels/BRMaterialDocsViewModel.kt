/*
 * Declares the state of the material documents view model. It holds event streams for loading,
 * emptiness, the title, generic events and messages, and live data for a file list and its total
 * size.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.viewmodels

import analytics.Tracker
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import helpers.ResourcesHelper
import livedata.EventLiveData

class BRMaterialDocsViewModel(
    private val tracking: Tracker,
    private val resourcesHelper: ResourcesHelper
) : BaseViewModel<Any>() {

    private val isLoadingLiveData = EventLiveData<Boolean>()

    private val isEmptyLiveData = EventLiveData<Boolean>()

    private val titleLiveData = EventLiveData<String>()

    private val eventLiveData = EventLiveData<Unit>()

    private val messageLiveData = EventLiveData<String>()

    /**
     * by lazy defers creating each MutableLiveData until first access.
     */
    private val _files: MutableLiveData<List<FileItemModel>> by lazy { MutableLiveData() }
    private val _filesSize: MutableLiveData<Double> by lazy { MutableLiveData() }

    override fun onArgumentsReceived(arguments: Bundle) {
    }
}
