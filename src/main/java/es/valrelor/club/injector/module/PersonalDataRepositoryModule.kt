package es.valrelor.club.injector.module

import domain.OnceCardRepositoryContract
import domain.UserRepositoryContract
import repository.OnceCardRepository
import repository.UserRepository
import org.koin.dsl.module

/*
 * Bindings of repositoryModule (RepositoryModuleKt.kt) moved here as they were, so that the start and
 * login join the build before them; the Application (es.valrelor.club.ClubApplication) lists this
 * module once this file compiles.
 */
val personalDataRepositoryModule = module {
    // This takes three dependencies where the others take two, so its providers must all be
    // registered before the card repository is first requested.
    single<OnceCardRepositoryContract> { OnceCardRepository(get(), get(), get()) }

    single<UserRepositoryContract> { UserRepository(get(), get()) }
}
