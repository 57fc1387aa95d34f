/*
 * Declares a Koin module that tells the container how to build each maintenance interactor,
 * filling its one constructor argument with get(). The module is private and reached only through
 * getInteractorModule.
 */
package es.valrelor.club.injector.module

import org.koin.dsl.module
import app.maintenance.ClearDataInteractor
import app.maintenance.GetConfigurationInteractor
import app.maintenance.GetIdentityInteractor
import app.maintenance.GetLocationDataInteractor
import app.maintenance.GetSettingsInteractor
import app.maintenance.GetUserDataInteractor
import app.maintenance.GetWelcomeInteractor
import app.maintenance.IsSyncNeededInteractor
import app.maintenance.IsUpdateNeededInteractor
import app.maintenance.LoginInteractor
import app.maintenance.LogoutInteractor
import app.maintenance.MaintenanceWarningInteractor
import app.maintenance.PasswordInteractor
import app.maintenance.ReadAccountInteractor

private val interactorModule = module {
    // Each get() looks up the constructor's parameter type elsewhere in the graph when the
    // interactor is first requested, so a missing binding fails then.
    single { LoginInteractor(get()) }
    single { LogoutInteractor(get()) }
	// Unlike the single entries, factory builds a fresh GetConfigurationInteractor on every
	// request.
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
	single { GetWelcomeInteractor(get()) }
	single { MaintenanceWarningInteractor(get()) }
}

fun getInteractorModule() = interactorModule
