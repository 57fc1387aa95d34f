/*
 * Holds the state of a CV update form and submits it through a use case. It also loads the date of
 * the last CV update. The caller stores the file, title and size through the setters;
 * updateCurriculum checks those stored values first and calls the use case only if they pass. All
 * results go out through EventLiveData getters: loading, errors, the update message, the date and
 * form validity.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.EventLiveData
import common.Result
import app.employment.dto.CurriculumDto
import app.tracking.Tracker as Tracker2
import usecase.GetDateUpdateCVUseCase
import domain.usecase.GetFilterUseCase as UpdateCurriculumUseCase

class EmploymentExCVViewModel(
    private val tracking: Tracker2,
    private val updateCurriculumUseCase: UpdateCurriculumUseCase,
    private val getDateUpdateCVUseCase: GetDateUpdateCVUseCase
) : ViewModel() {

    /**
     * The form state is kept only in memory. Setters overwrite it and nothing here clears it after
     * a submit.
     */
    private var cvFile: String? = null
    private var cvTitle: String? = null
    /**
     * The size in MB is used only by validateForm.
     */
    private var cvSizeMb: Float? = null

    private val loading = EventLiveData<Boolean>()
    private val errorMessage = EventLiveData<String>()
    private val updateResult = EventLiveData<String>()
    private val dateUpdate = EventLiveData<String>()
    private val formValid = EventLiveData<Boolean>()

    fun getCvTitle(): String? {
        return cvTitle
    }

    fun getCvSizeMb(): Float? {
        return cvSizeMb
    }

    fun getDateUpdate(): EventLiveData<String> {
        return dateUpdate
    }

    /**
     * Sets loading before the call and clears it first thing in the callback, whichever result
     * comes back.
     */
    fun loadDateUpdate() {
        getLoading().value = true
        getDateUpdateCVUseCase.execute(viewModelScope) {
            getLoading().value = false
            when (it) {
                is Result.Success -> {
                    val date = it.result.date
                    // A success without a date emits nothing, so date observers simply receive no
                    // value.
                    if (date != null) {
                        getDateUpdate().value = date
                    }
                }
                is Result.Error -> {
                    getErrorMessage().value = it.error
                }
            }
        }
    }

    fun getUpdateResult(): EventLiveData<String> {
        return updateResult
    }

    fun getErrorMessage(): EventLiveData<String> {
        return errorMessage
    }

    fun getFormValid(): EventLiveData<Boolean> {
        return formValid
    }

    fun getLoading(): EventLiveData<Boolean> {
        return loading
    }

    /**
     * Each call emits the result on formValid. For example, with a file set, 1.5 gives false,
     * while 1.0 or a null size gives true, because only a size strictly above 1 fails.
     */
    fun validateForm(): Boolean {
        var valid = true
        cvFile ?: run { valid = false }
        // A known size above 1 invalidates the form; an unknown size does not
        cvSizeMb?.let { if (it > 1F) valid = false }

        formValid.value = valid
        return valid
    }

    fun setCvFile(file: String?) {
        cvFile = file
    }

    fun setCvTitle(title: String?) {
        cvTitle = title
    }

    fun setCvSizeMb(sizeMb: Float?) {
        cvSizeMb = sizeMb
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun updateCurriculum() {
        // An invalid form returns before loading is set, so no progress is shown. validateForm has
        // already emitted false.
        if (validateForm().not()) return
        loading.value = true

        // The title may be null: validation checks only the file and the size, not the title.
        updateCurriculumUseCase.execute(
            viewModelScope, CurriculumDto(
                cvTitle,
                cvFile
            )
        ) {
            getLoading().value = false
            when (it) {
                is Result.Success -> getUpdateResult().value = it.result.message
                is Result.Error -> getErrorMessage().value = it.error
            }
        }
    }
}
