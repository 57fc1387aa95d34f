/*
 * Binds the shared BRDataViewModel to one pair of use cases. The pair is imported under aliases:
 * GetPendingBenefitsUseCase supplies the options and GetExportUseCase receives the selections.
 * SavedStateHandle, Tracker and StringResources pass straight to the base constructor.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel;

import result.ApiResult;

import app.caldavio.usecase.GetPendingBenefitsUseCase as GetOptionsBREconomicStudyUseCase;
import app.caldavio.usecase.GetExportUseCase as SendDataBREconomicStudyUseCase;

import adapter.base.StringResources;

import kotlinx.coroutines.flow.Flow;

import app.tracking.Tracker;

import query.PreecoQuery;

import app.models.RequestBenefitsIDModel;

class BREconomicStudyViewModel(
    state: SavedStateHandle,
    tracking: Tracker,
    resourcesHelper: StringResources,
    private val sendDataBREconomicStudyUseCase: SendDataBREconomicStudyUseCase,
    private val getOptionsBREconomicStudyUseCase: GetOptionsBREconomicStudyUseCase
) : BRDataViewModel(state, tracking, resourcesHelper) {


    /**
     * Returns the options use case's flow as is, without collecting it.
     */
    override fun fetchSections(): Flow<ApiResult<List<SectionBenefitRequestDto>>> {
        return getOptionsBREconomicStudyUseCase.invoke()
    }

    /**
     * Forwards the query unchanged and returns the send use case's flow.
     */
    override fun sendSelections(queryMap: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> {
        return sendDataBREconomicStudyUseCase.invoke(queryMap)
    }
}
