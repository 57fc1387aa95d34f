/*
 * Supplies the two data sources the shared benefit-request form needs: a flow of section lists to
 * show, and a flow that submits a PreecoQuery and yields the created request's id model. Both use
 * cases are imported under aliases, so the names used here differ from their declared class names.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import adapter.base.StringResources
import app.caldavio.usecase.GetRejectedBenefitsUseCase as GetOptionsBRMaterialUseCase
import app.caldavio.usecase.GetSummaryUseCase as SendOptionsBRMaterialUseCase
import app.models.RequestBenefitsIDModel
import app.tracking.Tracker
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDataViewModel
import kotlinx.coroutines.flow.Flow
import query.PreecoQuery
import result.ApiResult

/**
 * Material benefit request screen; the shared form behaviour comes from BRDataViewModel.
 */
class BRMaterialDataViewModel(
    state: SavedStateHandle,
    tracking: Tracker,
    resourcesHelper: StringResources,
    private val sendOptionsBRMaterial: SendOptionsBRMaterialUseCase,
    private val getOptionsBRMaterial: GetOptionsBRMaterialUseCase
) : BRDataViewModel(state, tracking, resourcesHelper) {

    override fun fetchSections(): Flow<ApiResult<List<SectionBenefitRequestDto>>> =
        getOptionsBRMaterial.invoke()

    /**
     * Returns the use case's flow as is; results arrive as ApiResult Success or Error.
     */
    override fun sendSelections(preecoQuery: PreecoQuery): Flow<ApiResult<RequestBenefitsIDModel>> =
        sendOptionsBRMaterial.invoke(preecoQuery)
}
