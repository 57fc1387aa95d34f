package es.valrelor.club.injector.module

import app.caldavio.usecase.GetApprovedBenefitsUseCase
import app.caldavio.usecase.GetBenefitCountUseCase
import app.caldavio.usecase.GetBenefitRequestsUseCase
import app.caldavio.usecase.GetDetailUseCase
import app.caldavio.usecase.GetEconomicBenefitUseCase
import app.caldavio.usecase.GetExportUseCase
import app.caldavio.usecase.GetFileListUseCase
import app.caldavio.usecase.GetFilteredListUseCase
import app.caldavio.usecase.GetPendingBenefitsUseCase
import app.caldavio.usecase.GetRejectedBenefitsUseCase
import app.caldavio.usecase.GetSectionBenefitsUseCase
import app.caldavio.usecase.GetSummaryUseCase
import app.caldavio.usecase.UploadBenefitFilesUseCase
import app.repository.BenefitsRequestRepository
import app.viewmodel.BREconomicJobViewModel
import app.viewmodel.BREconomicSocialViewModel
import app.viewmodel.BREconomicStudyViewModel
import es.valrelor.club.data.CaldaVioRepositoryImpl
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.viewmodels.BRAgreementDataViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDocViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRMandatoryViewModel
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRTermsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.BRMaterialDataViewModel

/**
 * Benefit requests (economic, material, agreement): the repository, its use cases and the view
 * models of the request screens. The options view models are shared with their activity and get
 * its SavedStateHandle as a parameter.
 */
val benefitsRequestModule = module {

    single<BenefitsRequestRepository> { CaldaVioRepositoryImpl(get()) }

    factory { GetBenefitRequestsUseCase(get()) }
    factory { GetDetailUseCase(get()) }
    factory { GetEconomicBenefitUseCase(get()) }
    factory { UploadBenefitFilesUseCase(get()) }
    factory { GetFilteredListUseCase(get()) }
    factory { GetSectionBenefitsUseCase(get()) }
    factory { GetPendingBenefitsUseCase(get()) }
    factory { GetApprovedBenefitsUseCase(get()) }
    factory { GetRejectedBenefitsUseCase(get()) }
    factory { GetBenefitCountUseCase(get()) }
    factory { GetExportUseCase(get()) }
    factory { GetFileListUseCase(get()) }
    factory { GetSummaryUseCase(get()) }

    viewModel { BRMandatoryViewModel(get(), get(), get()) }
    viewModel { BRDocViewModel(get(), get(), get()) }
    viewModel { BRTermsViewModel(get(), get(), get(), get()) }
    viewModel { params -> BREconomicJobViewModel(params.get(), get(), get(), get(), get()) }
    viewModel { params -> BREconomicStudyViewModel(params.get(), get(), get(), get(), get()) }
    viewModel { params -> BREconomicSocialViewModel(params.get(), get(), get(), get(), get()) }
    viewModel { params -> BRMaterialDataViewModel(params.get(), get(), get(), get(), get()) }
    viewModel { BRAgreementDataViewModel(get(), get()) }
}
