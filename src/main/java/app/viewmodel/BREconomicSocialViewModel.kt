/*
 * Binds the shared BRDataViewModel to one pair of use cases. The pair is imported under aliases:
 * GetApprovedBenefitsUseCase supplies the options and GetFileListUseCase receives the selections.
 * The state, tracker and string resources go directly to the base constructor.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel;

import app.caldavio.usecase.GetApprovedBenefitsUseCase as GetOptionsBREconomicSocialUseCase;

import adapter.base.StringResources;

import kotlinx.coroutines.flow.Flow;

import result.ApiResult;

import app.caldavio.usecase.GetFileListUseCase as SendDataBREconomicSocialUseCase;

import app.tracking.Tracker;

import query.PreecoQuery;

import app.models.RequestBenefitsIDModel;

class BREconomicSocialViewModel(
    state: SavedStateHandle,
    tracking: Tracker,
    resourcesHelper: StringResources,
    private val sendDataBREconomicSocialUseCase: SendDataBREconomicSocialUseCase,
    private val getOptionsBREconomicSocialUseCase: GetOptionsBREconomicSocialUseCase
) : BRDataViewModel(state, tracking, resourcesHelper) {


    /**
     * Returns the options use case's flow without collecting it.
     */
    override fun fetchSections(): Flow<ApiResult<List<SectionBenefitRequestDto>>> {
        return getOptionsBREconomicSocialUseCase.invoke()
    }

    /**
     * Passes the query unchanged and returns the send use case's flow.
     */
    override fun sendSelections(queryMap: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> {
        return sendDataBREconomicSocialUseCase.invoke(queryMap)
    }
}
