package es.valrelor.club.injector.module

import org.koin.dsl.module
import app.maintenance.GetAddressInteractor
import app.maintenance.GetBankInteractor
import app.maintenance.GetCardsInteractor
import app.maintenance.GetCountriesInteractor
import app.maintenance.GetDocumentTypesInteractor
import app.maintenance.GetLocalesInteractor
import app.maintenance.GetMenuInteractor
import app.maintenance.GetMunicipalitiesInteractor
import app.maintenance.GetProfileInteractor
import app.maintenance.GetProvincesInteractor
import app.maintenance.GetSubscriptionInteractor
import app.maintenance.GetTermsInteractor
import app.maintenance.GetTicketsInteractor
import app.maintenance.UpdateDirectionInteractor
import app.maintenance.UpdateEmailInteractor
import app.maintenance.UpdateMaritalStatusInteractor
import app.maintenance.UpdatePhoneInteractor
import app.maintenance.GetNewsInteractor
import app.maintenance.PassbookInteractor

/*
 * Definitions of the interactor module (InteractorModuleKt.kt) moved here as they were, so that the
 * start and login join the build before them; the Application (es.valrelor.club.ClubApplication)
 * lists this module once this file compiles.
 */
val personalDataInteractorModule = module {
    single { GetAddressInteractor(get()) }
    single { GetBankInteractor(get()) }
    single { GetCardsInteractor(get()) }
    single { GetCountriesInteractor(get()) }
    single { GetDocumentTypesInteractor(get()) }
    single { GetLocalesInteractor(get()) }
    single { GetMenuInteractor(get())}
    single { GetMunicipalitiesInteractor(get()) }
    single { GetProfileInteractor(get()) }
    single { GetProvincesInteractor(get()) }
    single { GetSubscriptionInteractor(get())}
    single { GetTermsInteractor(get()) }
    single { GetTicketsInteractor(get()) }
    single { UpdateDirectionInteractor(get()) }
    single { UpdateEmailInteractor(get()) }
    single { UpdateMaritalStatusInteractor(get())}
    single { UpdatePhoneInteractor(get()) }
    single { GetNewsInteractor(get()) }
    single { PassbookInteractor(get()) }
}
