/*
 * Produces the list of selectable sections, either restored from SavedStateHandle or fetched
 * through the subclass's fetchSections, and publishes them as BRDataState. clickContinue stores
 * the user's sections, turns the checked options into a PreecoQuery and sends it through
 * sendSelections. A success yields a state carrying only the new request id. Both requests show
 * progress first and collect their flow in viewModelScope.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import query.PreecoQuery
import app.models.RequestBenefitsIDModel
import result.ApiResult
import app.tracking.Tracker as Tracker2
import adapter.base.StringResources as ResourcesHelper
import network.toRequestFailure
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.club.presentation.common.BaseViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.states.BRDataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BRDataViewModel(
    private val savedState: SavedStateHandle,
    private val tracking: Tracker2,
    private val resourcesHelper: ResourcesHelper
) : BaseViewModel<BRDataState>() {

    companion object {
        /**
         * The only key written to savedState, and it is written only by clickContinue.
         */
        private const val sectionKey = "keySection"
    }

    /**
     * Null on first creation. After a restore it holds the list saved in clickContinue.
     * setSections changes only this field, not savedState.
     */
    private var sections = savedState.get<List<SectionBenefitRequestDto>>(sectionKey)

    override fun onInit(arguments: Bundle) {
        // A restored list skips the network. For example, one section with a checked option gives
        // anyCheckChecked = true. A null list calls loadOptions instead.
        sections?.let {
            val state = BRDataState(
                sections = it,
                anyCheckChecked = it.any { section -> section.hasCheckedOption() }
            )
            setLoaded(state)
        } ?: loadOptions()
    }

    abstract fun fetchSections(): Flow<ApiResult<List<SectionBenefitRequestDto>>>

    abstract fun sendSelections(preecoQuery: PreecoQuery):
            Flow<ApiResult<RequestBenefitsIDModel>>

    fun clickContinue(sections: List<SectionBenefitRequestDto>, lawInterestId: String) {
        // The sections are saved before sending, so they survive process recreation even if the
        // request then fails.
        savedState[sectionKey] = sections
        val preecoQuery = PreecoQuery(
            selectedValue =
            sections.map {
                // Maps each section id to the ids of its checked options. For example, section "A"
                // with a1 checked and a2 unchecked gives "A" to ["a1"]. A section with nothing
                // checked maps to an empty list, and toMap keeps the last entry for a repeated id.
                it.id to it.options.filter { o -> o.isChecked }.map { o -> o.id }.toList()
            }.toMap(),
            legalInterestId = lawInterestId
        )
        showProgress()
        val flow = sendSelections(preecoQuery)
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        setLoaded(
                            BRDataState(
                                idBenefitRequestProcedure = result.data.benefitsId
                            )
                        )
                    }
                    is ApiResult.Error -> {
                        handleRequestFailure(result.error.toRequestFailure(), false)
                    }
                }
            }
        }
    }

    private fun loadOptions() {
        showProgress()
        val flow = fetchSections()
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // The field takes the same list objects that the loop below fills with
                        // labels, so the stored sections carry the labels too.
                        setSections(result.data)
                        for (section in result.data) {
                            for (option in section.options) {
                                option.textChecked = resourcesHelper.getYesLabel()
                                option.textNotChecked = resourcesHelper.getNoLabel()
                            }
                        }
                        // anyCheckChecked is left at its default here, unlike the restore path in
                        // onInit.
                        setLoaded(BRDataState(sections = result.data))
                    }
                    is ApiResult.Error -> handleRequestFailure(result.error.toRequestFailure(), true)
                }
            }
        }
    }

    fun setSections(sections: List<SectionBenefitRequestDto>) {
        this.sections = sections
    }
}
