package es.valrelor.club.injector.module

import org.koin.dsl.module
import usecase.GetQueryRequestTypeUseCase
import usecase.GetQueryRequestsUseCase

/*
 * Definitions of the interactor module (InteractorModuleKt.kt) moved here as they were, so that the
 * start and login join the build before them; the Application (es.valrelor.club.ClubApplication)
 * lists this module once this file compiles.
 */
val queryRequestInteractorModule = module {
    // Use cases share this module with the interactors; moving them out means loading their new
    // module too, or lookups for them fail.
    single { GetQueryRequestTypeUseCase(get()) }
    // Both are singles: one instance per Koin context, built on first lookup and shared by every
    // screen that asks for it.
    single { GetQueryRequestsUseCase(get()) }
}
