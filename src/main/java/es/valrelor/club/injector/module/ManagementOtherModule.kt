package es.valrelor.club.injector.module

import app.usecase2.GetPersonalAttentionServicesUseCase
import app.usecase2.RequestPersonalAttentionServicesUseCase
import domain.ClubRepository
import domain.EmploymentExRepository
import domain.PersonalAttentionRepository
import domain.RequestQueryRepository
import domain.usecase.GetEmploymentOfferDetailUseCase
import domain.usecase.GetEmploymentOffersFiltersUseCase
import domain.usecase.GetEmploymentSubscribeUseCase
import domain.usecase.GetFilterUseCase
import domain.usecase.ReSubscribeUseCase
import domain.usecase.SetEmploymentExBolempUseCase
import domain.usecase.SetEmploymentOffersSubscribeUseCase
import domain.usecase.SubscribeOffersUseCase
import es.valrelor.club.data.EmploymentExRepositoryImpl
import es.valrelor.club.data.ManagementAffiliationRepositoryImpl
import es.valrelor.club.data.PersonalAttentionRepositoryImpl
import es.valrelor.club.data.RequestQueryRepositoryImpl
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExCVViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExMenuViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExRenewalClaimsViewModel
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationCardRenewalViewModel
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationCertificationViewModel
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationOphCertViewModel
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationVisualConditionsViewModel
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionViewModel
import es.valrelor.club.presentation.ui.management.queryrequest.QueryRequestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.DownloadCertificateUseCase
import usecase.GetCardRenewalDataUseCase
import usecase.GetCertificacionesDataUseCase
import usecase.GetDateUpdateCVUseCase
import usecase.GetOphthalmologicalCertDataUseCase
import usecase.GetVisualConditionsDataUseCase
import usecase.SendCardRenewalRequestUseCase
import usecase.SendCertificacionesRequestUseCase
import usecase.SendOphthalmologicalCertRequestUseCase
import usecase.SendVisualConditionsRequestUseCase
import usecase.GetEmploymentExBolempUseCase

/*
 * The management procedures of the employment exchange, query requests, personal attention and
 * affiliation management: their repositories, use cases and the view models their screens inject.
 */
val managementOtherModule = module {
    single<EmploymentExRepository> { EmploymentExRepositoryImpl(get()) }
    single<RequestQueryRepository> { RequestQueryRepositoryImpl(get()) }
    single<PersonalAttentionRepository> { PersonalAttentionRepositoryImpl(get()) }
    single<ClubRepository> { ManagementAffiliationRepositoryImpl(get()) }

    factory { GetEmploymentExBolempUseCase(get()) }
    factory { SetEmploymentExBolempUseCase(get()) }
    factory { GetDateUpdateCVUseCase(get()) }
    factory { GetFilterUseCase(get()) }
    factory { GetEmploymentOffersFiltersUseCase(get()) }
    factory { SetEmploymentOffersSubscribeUseCase(get()) }
    factory { SubscribeOffersUseCase(get()) }
    factory { GetEmploymentOfferDetailUseCase(get()) }
    factory { GetEmploymentSubscribeUseCase(get()) }
    factory { ReSubscribeUseCase(get()) }
    factory { DownloadCertificateUseCase(get()) }
    factory { GetPersonalAttentionServicesUseCase(get()) }
    factory { RequestPersonalAttentionServicesUseCase(get()) }
    factory { GetCardRenewalDataUseCase(get()) }
    factory { SendCardRenewalRequestUseCase(get()) }
    factory { GetVisualConditionsDataUseCase(get()) }
    factory { SendVisualConditionsRequestUseCase(get()) }
    factory { GetCertificacionesDataUseCase(get()) }
    factory { SendCertificacionesRequestUseCase(get()) }
    factory { GetOphthalmologicalCertDataUseCase(get()) }
    factory { SendOphthalmologicalCertRequestUseCase(get()) }

    viewModel { EmploymentExMenuViewModel(get(), get(), get()) }
    viewModel { EmploymentExCVViewModel(get(), get(), get()) }
    viewModel { EmploymentExOffersViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { EmploymentExRenewalClaimsViewModel(get(), get(), get()) }
    viewModel { QueryRequestViewModel(get(), get(), get(), get(), get()) }
    viewModel { PersonalAttentionViewModel(get(), get(), get()) }
    viewModel { MGMAffiliationCardRenewalViewModel(get(), get(), get(), get()) }
    viewModel { MGMAffiliationVisualConditionsViewModel(get(), get(), get(), get()) }
    viewModel { MGMAffiliationCertificationViewModel(get(), get(), get()) }
    viewModel { MGMAffiliationOphCertViewModel(get(), get(), get()) }
}
