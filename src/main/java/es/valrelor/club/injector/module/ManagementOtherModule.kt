package es.valrelor.club.injector.module

import domain.EmploymentExRepository
import domain.usecase.GetEmploymentOfferDetailUseCase
import domain.usecase.GetEmploymentOffersFiltersUseCase
import domain.usecase.GetEmploymentSubscribeUseCase
import domain.usecase.GetFilterUseCase
import domain.usecase.ReSubscribeUseCase
import domain.usecase.SetEmploymentExBolempUseCase
import domain.usecase.SetEmploymentOffersSubscribeUseCase
import domain.usecase.SubscribeOffersUseCase
import es.valrelor.club.data.EmploymentExRepositoryImpl
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExCVViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExMenuViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExRenewalClaimsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import usecase.GetDateUpdateCVUseCase
import usecase.GetEmploymentExBolempUseCase

/*
 * The management procedures of the employment exchange, query requests, personal attention and
 * affiliation management: their repositories, use cases and the view models their screens inject.
 */
val managementOtherModule = module {
    single<EmploymentExRepository> { EmploymentExRepositoryImpl(get()) }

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

    viewModel { EmploymentExMenuViewModel(get(), get(), get()) }
    viewModel { EmploymentExCVViewModel(get(), get(), get()) }
    viewModel { EmploymentExOffersViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { EmploymentExRenewalClaimsViewModel(get(), get(), get()) }
}
