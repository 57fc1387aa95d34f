package es.valrelor.club.injector.module

import es.valrelor.club.data.CaldaVioRepositoryImpl
import es.valrelor.club.data.EmploymentExRepositoryImpl
import es.valrelor.club.data.ManagementAffiliationRepositoryImpl
import es.valrelor.club.data.PersonalAttentionRepositoryImpl
import es.valrelor.club.data.RequestQueryRepositoryImpl
import domain.AccessManagementRepositoryContract
import domain.BenefitsRequestRepository
import domain.ClubRepository
import domain.ConfigurationRepositoryContract
import domain.EmploymentExRepository
import domain.LoginManagementRepositoryContract
import domain.LoginRepositoryContract
import domain.ManagementRepositoryContract
import domain.OnceCardRepositoryContract
import domain.PersonalAttentionRepository
import domain.RecoveryPassUrlRepositoryContract
import domain.RequestQueryRepository
import domain.SessionRepositoryContract
import domain.UserRepositoryContract
import domain.text.TextResponseRepositoryContract
import repository.AccessManagementRepository
import repository.ConfigurationRepository
import repository.LoginManagementRepository
import repository.LoginRepository
import repository.ManagementRepository
import repository.OnceCardRepository
import repository.RecoveryPassUrlRepository
import repository.SessionRepository
import repository.TextResponseRepository
import repository.UserRepository
import org.koin.dsl.module

/**
 * Koin module that binds each repository interface to one implementation. Each binding is a
 * single, so one shared instance per Koin context is created on first request and reused after
 * that. Every get() is resolved by constructor parameter type from other loaded modules, and a
 * missing binding fails at resolution time, not at startup.
 */
val repositoryModule = module {
    /*
     * Construct Repository
     */
    single<LoginRepositoryContract> { LoginRepository(get(), get()) }

    single<ManagementRepositoryContract> { ManagementRepository(get(), get()) }

    single<ConfigurationRepositoryContract> { ConfigurationRepository(get(), get()) }

    single<LoginManagementRepositoryContract> { LoginManagementRepository(get(), get()) }

    single<TextResponseRepositoryContract> { TextResponseRepository(get(), get()) }

    single<RecoveryPassUrlRepositoryContract> { RecoveryPassUrlRepository(get(), get()) }

    single<AccessManagementRepositoryContract> { AccessManagementRepository(get(), get()) }

    // This takes three dependencies where the others take two, so its providers must all be
    // registered before the card repository is first requested.
    single<OnceCardRepositoryContract> { OnceCardRepository(get(), get(), get()) }

    single<UserRepositoryContract> { UserRepository(get(), get()) }

    single<RequestQueryRepository> {
        RequestQueryRepositoryImpl(get())
    }

    // This binding is keyed by ClubRepository and not by an affiliation interface, so callers must
    // ask for ClubRepository to get this implementation.
    single<ClubRepository> {
        ManagementAffiliationRepositoryImpl(get())
    }

    single<SessionRepositoryContract> { SessionRepository(get(), get()) }

    single<BenefitsRequestRepository> { CaldaVioRepositoryImpl(get()) }

    single<PersonalAttentionRepository> { PersonalAttentionRepositoryImpl(get()) }

    single<EmploymentExRepository> { EmploymentExRepositoryImpl(get()) }
}
