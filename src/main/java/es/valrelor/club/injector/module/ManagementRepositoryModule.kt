package es.valrelor.club.injector.module

import es.valrelor.club.data.CaldaVioRepositoryImpl
import es.valrelor.club.data.ManagementAffiliationRepositoryImpl
import es.valrelor.club.data.PersonalAttentionRepositoryImpl
import es.valrelor.club.data.RequestQueryRepositoryImpl
import domain.BenefitsRequestRepository
import domain.ClubRepository
import domain.PersonalAttentionRepository
import domain.RequestQueryRepository
import org.koin.dsl.module

/*
 * Bindings of repositoryModule (RepositoryModuleKt.kt) moved here as they were, so that the start and
 * login join the build before them; the Application (es.valrelor.club.ClubApplication) lists this
 * module once this file compiles.
 */
val managementRepositoryModule = module {
    single<RequestQueryRepository> {
        RequestQueryRepositoryImpl(get())
    }

    // This binding is keyed by ClubRepository and not by an affiliation interface, so callers must
    // ask for ClubRepository to get this implementation.
    single<ClubRepository> {
        ManagementAffiliationRepositoryImpl(get())
    }

    single<BenefitsRequestRepository> { CaldaVioRepositoryImpl(get()) }

    single<PersonalAttentionRepository> { PersonalAttentionRepositoryImpl(get()) }
}
