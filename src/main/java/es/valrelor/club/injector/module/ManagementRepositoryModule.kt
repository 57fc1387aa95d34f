package es.valrelor.club.injector.module

import es.valrelor.club.data.CaldaVioRepositoryImpl
import domain.BenefitsRequestRepository
import org.koin.dsl.module

/*
 * Bindings of repositoryModule (RepositoryModuleKt.kt) moved here as they were, so that the start and
 * login join the build before them; the Application (es.valrelor.club.ClubApplication) lists this
 * module once this file compiles.
 */
val managementRepositoryModule = module {
    single<BenefitsRequestRepository> { CaldaVioRepositoryImpl(get()) }

}
