/*
 * Registers eight repository implementations in a Koin module as singletons, each bound to a
 * contract type, so consumers asking for a contract share one instance. Each constructor takes two
 * arguments resolved by type through get(), so modules providing those types must be loaded with
 * this one.
 */
package es.valrelor.club.injector.module

import repositories.AccountRepository as AccessManagementRepositoryContract
import repositories.ConfigurationRepository as ConfigurationRepositoryContract
import repositories.LoginManagementRepository as LoginManagementRepositoryContract
import repositories.LoginRepository as LoginRepositoryContract
import domain.SessionView as ManagementRepositoryContract
import repositories.IdentityRepository as RecoveryPassUrlRepositoryContract
import domain.SessionContract as SessionRepositoryContract
import settings.SettingsRepository as TextResponseRepositoryContract
import repository.AccessManagementRepository
import repository.ConfigurationRepository
import repository.LoginManagementRepository
import repository.LoginRepository
import repository.SessionPresenter as ManagementRepository
import repository.RecoveryPassUrlRepository
import repository.SessionRepository
import repository.TextResponseRepository
import org.koin.dsl.module

/**
 * Lookups match the type parameter rather than the constructed class, so injecting a concrete
 * repository class instead of its contract would not resolve.
 */
val repositoryModule = module {
    /*
     * Construct Repository
     */
    single<LoginRepositoryContract> { LoginRepository(get(), get()) }

    // Both sides here are import aliases, a domain type and a presenter class, so trust the
    // imports over the alias names.
    single<ManagementRepositoryContract> { ManagementRepository(get(), get()) }

    single<ConfigurationRepositoryContract> { ConfigurationRepository(get(), get()) }

    single<LoginManagementRepositoryContract> { LoginManagementRepository(get(), get()) }

    single<TextResponseRepositoryContract> { TextResponseRepository(get(), get()) }

    single<RecoveryPassUrlRepositoryContract> { RecoveryPassUrlRepository(get(), get()) }

    single<AccessManagementRepositoryContract> { AccessManagementRepository(get(), get()) }

    // Declaration order does not matter, because Koin creates each singleton lazily on first
    // request.
    single<SessionRepositoryContract> { SessionRepository(get(), get()) }
}
