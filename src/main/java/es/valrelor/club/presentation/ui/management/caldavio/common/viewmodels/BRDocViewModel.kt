/*
 * Keeps a list of chosen files, rejects any single file over its size limit when it is added, and
 * publishes a state built from the list and its summed size after each change. submit checks the
 * summed size, then hands the list, the procedure id read in onInit and the given type to the
 * upload use case, and collects its flow in viewModelScope. onInit has to run first, because
 * sendDocuments does nothing while procedureId is null.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels

import android.os.Bundle
import adapter.base.StringResources
import androidx.lifecycle.viewModelScope
import app.caldavio.state.CaldaVioDocState
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import result.ApiResult
import network.toRequestFailure
import app.caldavio.usecase.UploadBenefitFilesUseCase as SendDocumentsBRUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.tracking.Tracker

class BRDocViewModel(private val tracking: Tracker, private val resourcesHelper: StringResources, private val sendDocumentsBRUseCase: SendDocumentsBRUseCase): BaseViewModel<CaldaVioDocState>()  {
    /**
     * Shared by addItem, removeItem, submit and updateState; clearItems empties it without
     * publishing a new state.
     */
    private val selectedItems = mutableListOf<FileItemModel>()
    private var procedureId: String ? = null

    override fun onInit(arguments: Bundle) {
        procedureId = arguments.getString("idProcedure")
        // Republishes the summary only when files were already held before init, for example if
        // onInit runs again on the same instance.
        if(selectedItems.isNotEmpty()) {
            updateState()
        }
    }

    fun addItem(item: FileItemModel) {
        // An oversize file is never added, and validateItemSize has already published the
        // rejection state by this point.
        if(validateItemSize(item)) {
            selectedItems.add(item)
            updateState()
        }
    }

    fun clearItems() {
        selectedItems.clear()
    }

    fun submit(typeBR: String) {
        if(validateTotalSize()) {
            sendDocuments(typeBR)
        } else {
            // Only the sixth argument is set, to true, in this case, and nothing is sent.
            setLoaded(CaldaVioDocState(null, null, null, null, null, true, null))
        }
    }

    private fun sendDocuments(typeBR: String) {
        // With no id, no progress is shown and no request is made.
        procedureId?.let { id ->
            showProgress()
            val flowDocuments = sendDocumentsBRUseCase.invoke(selectedItems, id, typeBR)
            viewModelScope.launch {
                flowDocuments.collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val idDocs = result.data
                            // A success publishes a state whose only non-null field is the
                            // returned data in the last position.
                            setLoaded(CaldaVioDocState(null, null, null, null, null, null, idDocs))
                        }
                        is ApiResult.Error -> {
                            // Passes false, while the initial loads in BRMandatoryViewModel and
                            // fetchTerms pass true.
                            handleRequestFailure(result.error.toRequestFailure(), false)
                        }
                    }
                }
            }
        }
    }

    // A single file may not exceed 12
    private fun validateItemSize(item: FileItemModel): Boolean {
        // The check is strict, so 12.0 is accepted and 12.01 is rejected.
        if(item.itemSize > 12.0) {
            setLoaded(CaldaVioDocState(null, null, null, null, true, null, null))
            return false
        }
        return true
    }

    // All files together may not exceed 25
    private fun validateTotalSize(): Boolean {
        var totalSizeFiles = 0.0
        selectedItems.forEach {
            totalSizeFiles += it.itemSize
        }

        // For example, 10 + 12 + 3 = 25.0 passes and 10 + 12 + 3.5 = 25.5 fails; an empty list
        // totals 0.0 and passes.
        return !(totalSizeFiles > 25.0)
    }

    private fun updateState() {
        var totalSizeFiles = 0.0
        selectedItems.forEach {
            totalSizeFiles += it.itemSize
        }

        // The first two arguments are true only when the total is above zero, so removing the last
        // file publishes false for both with a total of 0.0.
        setLoaded(CaldaVioDocState((totalSizeFiles>0),
            (totalSizeFiles>0),
            selectedItems,
            totalSizeFiles, null, null, null))
    }

    fun removeItem(item: FileItemModel) {
        // A state is published even when the item was not in the list.
        selectedItems.remove(item)
        updateState()
    }

}
