/*
 * Binds the shared BRDataViewModel to one pair of use cases. The pair is imported under aliases:
 * GetSectionBenefitsUseCase supplies the options and GetBenefitCountUseCase receives the
 * selections. SavedStateHandle, Tracker and StringResources pass straight to the base constructor.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel;

import result.ApiResult;

import app.caldavio.usecase.GetBenefitCountUseCase as SendDataBREconomicJobUseCase;
import app.caldavio.usecase.GetSectionBenefitsUseCase as GetOptionsBREconomicJobUseCase;

import adapter.base.StringResources;

import kotlinx.coroutines.flow.Flow;

import app.tracking.Tracker;

import query.PreecoQuery;

import app.models.RequestBenefitsIDModel;

class BREconomicJobViewModel(
    state: SavedStateHandle,
    tracking: Tracker,
    resourcesHelper: StringResources,
    private val sendDataBREconomicJobUseCase: SendDataBREconomicJobUseCase,
    private val getOptionsBREconomicJobUseCase: GetOptionsBREconomicJobUseCase
) : BRDataViewModel(state, tracking, resourcesHelper) {


    /**
     * Returns the options use case's flow as is, without collecting it.
     */
    override fun fetchSections(): Flow<ApiResult<List<SectionBenefitRequestDto>>> {
        return getOptionsBREconomicJobUseCase.invoke()
    }

    /**
     * Forwards the query unchanged and returns the send use case's flow.
     */
    override fun sendSelections(queryMap: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> {
        return sendDataBREconomicJobUseCase.invoke(queryMap)
    }
}
