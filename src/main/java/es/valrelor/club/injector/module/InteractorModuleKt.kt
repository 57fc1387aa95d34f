package es.valrelor.club.injector.module

import org.koin.dsl.module
import app.maintenance.ClearDataInteractor
import app.maintenance.GetAddressInteractor
import app.maintenance.GetBankInteractor
import app.maintenance.GetCardsInteractor
import app.maintenance.GetConfigurationInteractor
import app.maintenance.GetCountriesInteractor
import app.maintenance.GetDocumentTypesInteractor
import app.maintenance.GetIdentityInteractor
import app.maintenance.GetLocalesInteractor
import app.maintenance.GetLocationDataInteractor
import app.maintenance.GetMenuInteractor
import app.maintenance.GetMunicipalitiesInteractor
import app.maintenance.GetNewsInteractor
import app.maintenance.GetProfileInteractor
import app.maintenance.GetProvincesInteractor
import app.maintenance.GetSettingsInteractor
import app.maintenance.GetSubscriptionInteractor
import app.maintenance.GetTermsInteractor
import app.maintenance.GetTicketsInteractor
import app.maintenance.GetUserDataInteractor
import app.maintenance.GetWelcomeInteractor
import app.maintenance.IsSyncNeededInteractor
import app.maintenance.IsUpdateNeededInteractor
import app.maintenance.LoginInteractor
import app.maintenance.LogoutInteractor
import app.maintenance.MaintenanceWarningInteractor
import app.maintenance.PassbookInteractor
import app.maintenance.PasswordInteractor
import app.maintenance.ReadAccountInteractor
import app.maintenance.UpdateDirectionInteractor
import app.maintenance.UpdateEmailInteractor
import app.maintenance.UpdateMaritalStatusInteractor
import app.maintenance.UpdatePhoneInteractor
import usecase.GetQueryRequestTypeUseCase
import usecase.GetQueryRequestsUseCase

/**
 * Koin module wiring every interactor and use case with one dependency each, resolved by type
 * through get() when first requested, so a missing binding fails only at that point at runtime,
 * not at startup.
 */
private val interactorModule = module {
    single { LoginInteractor(get()) }
    single { LogoutInteractor(get()) }
	// The one factory binding: a new GetConfigurationInteractor is built on every injection, so no
	// state is shared between callers, unlike the single bindings, which hand the same instance to
	// every caller for the life of the Koin context.
	factory { GetConfigurationInteractor(get()) }
	single { PasswordInteractor(get()) }
	single { ClearDataInteractor(get()) }
    single { IsSyncNeededInteractor(get()) }
    single { IsUpdateNeededInteractor(get()) }
    single { GetLocationDataInteractor(get()) }
	single { GetUserDataInteractor(get()) }
	single { GetSettingsInteractor(get()) }
	single { GetIdentityInteractor(get()) }
	single { ReadAccountInteractor(get()) }
	single { GetLocalesInteractor(get()) }
	single { GetMenuInteractor(get())}
	single { GetSubscriptionInteractor(get())}
	single { UpdateMaritalStatusInteractor(get())}
	single { GetProfileInteractor(get()) }
	single { GetTicketsInteractor(get()) }
	single { GetDocumentTypesInteractor(get()) }
	single { GetCountriesInteractor(get()) }
	single { GetCardsInteractor(get()) }
	single { GetMunicipalitiesInteractor(get()) }
	single { GetBankInteractor(get()) }
	single { UpdateDirectionInteractor(get()) }
	single { GetTermsInteractor(get()) }
	single { UpdatePhoneInteractor(get()) }
	single { GetAddressInteractor(get()) }
	single { UpdateEmailInteractor(get()) }
	// Use cases share this module with the interactors; moving them out means loading their new
	// module too, or lookups for them fail.
	single { GetQueryRequestTypeUseCase(get()) }
	single { GetQueryRequestsUseCase(get()) }
	single { GetProvincesInteractor(get()) }
    single { GetNewsInteractor(get()) }
	single { GetWelcomeInteractor(get()) }
	single { PassbookInteractor(get()) }
	single { MaintenanceWarningInteractor(get()) }
}

/**
 * Keeping the module value private and returning it here means every caller gets the same module
 * instance.
 */
fun getInteractorModule() = interactorModule
