/*
 * Registers each use case with the dependency-injection container as one shared instance, each
 * built from a single dependency looked up in the same container. Every get() call infers the
 * requested type from the constructor parameter it fills, so the dependency classes are not named
 * here and must be defined in a module loaded with this one. Definitions are created lazily on
 * first request, so the order of lines does not change which instance is returned.
 */
package es.valrelor.club.injector.module

import certificate.CertificateUseCaseA
import certificate.CertificateUseCaseB
import certificate.CertificateUseCaseC
import certificate.CertificateUseCaseD
import certificate.CertificateUseCaseE
import certificate.CertificateUseCaseF
import certificate.CertificateUseCaseG
import certificate.CertificateUseCaseH
import certificate.CertificateUseCaseI
import certificate.CertificateUseCaseJ
import certificate.CertificateUseCaseK
import certificate.CertificateUseCaseL
import certificate.CertificateUseCaseM
import certificate.CertificateUseCaseN
import employment.EmploymentUseCaseA
import employment.EmploymentUseCaseB
import employment.EmploymentUseCaseJ
import employment.GetEmploymentOfferDetailUseCase
import employment.GetEmploymentOffersFiltersUseCase
import employment.GetEmploymentSubscribeUseCase
import employment.ReSubscribeUseCase
import employment.SetEmploymentExBolempUseCase
import employment.SetEmploymentOffersSubscribeUseCase
import employment.SubscribeOffersUseCase
import org.koin.dsl.module
import personalattention.GetPersonalAttentionServicesUseCase
import personalattention.RequestPersonalAttentionServicesUseCase
import queryrequest.DownloadCertificateUseCase
import queryrequest.GetQueryRequestTypeUseCase
import queryrequest.GetQueryRequestsUseCase
import app.usecase.RepositoryDelegateUseCaseA
import app.usecase.RepositoryDelegateUseCaseB
import app.usecase.RepositoryDelegateUseCaseC
import app.usecase.RepositoryDelegateUseCaseD
import app.usecase.RepositoryParamsUseCaseE
import app.usecase.RepositoryParamsUseCaseF
import app.usecase.RepositoryParamsUseCaseG
import app.usecase.RepositoryParamsUseCaseH

/**
 * A top-level val builds the module once, when first read, so it can be handed to the container's
 * startup list together with other modules.
 */
val useCasesModule = module {

    // get() runs inside the lambda, so a missing dependency definition only fails when this use
    // case is first requested, not when the module is loaded.
    single { GetQueryRequestTypeUseCase(repository = get()) }
    single { GetQueryRequestsUseCase(repository = get()) }
    single { DownloadCertificateUseCase(repository = get()) }
    single { RepositoryDelegateUseCaseA(repository = get()) }
    single { RepositoryDelegateUseCaseD(repository = get()) }
    single { RepositoryDelegateUseCaseB(repository = get()) }
    single { RepositoryDelegateUseCaseC(repository = get()) }
    // The name repository only selects the constructor argument; the parameter's type decides what
    // get() returns.
    single { RepositoryParamsUseCaseE(repository = get()) }
    single { RepositoryParamsUseCaseH(repository = get()) }
    single { RepositoryParamsUseCaseF(repository = get()) }
    single { RepositoryParamsUseCaseG(repository = get()) }
    single { CertificateUseCaseA(repository = get()) }
    single { CertificateUseCaseI(repository = get()) }
    single { CertificateUseCaseC(repository = get()) }
    single { CertificateUseCaseK(repository = get()) }
    single { CertificateUseCaseE(repository = get()) }
    single { CertificateUseCaseJ(repository = get()) }
    single { CertificateUseCaseD(repository = get()) }
    single { CertificateUseCaseL(repository = get()) }
    single { CertificateUseCaseF(repository = get()) }
    single { CertificateUseCaseH(repository = get()) }
    single { CertificateUseCaseB(repository = get()) }
    single { CertificateUseCaseM(repository = get()) }
    single { CertificateUseCaseN(repository = get()) }
    single { CertificateUseCaseG(repository = get()) }
    single { GetPersonalAttentionServicesUseCase(repository = get()) }
    single { RequestPersonalAttentionServicesUseCase(repository = get()) }
    // This entry and several below pass their dependency as employment rather than repository, and
    // the name must match the constructor's parameter or the call does not compile.
    single { EmploymentUseCaseJ(employment = get()) }
    single { GetEmploymentSubscribeUseCase(repository = get()) }
    single { SetEmploymentExBolempUseCase(repository = get()) }
    single { EmploymentUseCaseB(repository = get()) }
    single { SubscribeOffersUseCase(repository = get()) }
    single { SetEmploymentOffersSubscribeUseCase(repository = get()) }
    single { ReSubscribeUseCase(employment = get()) }
    single { GetEmploymentOffersFiltersUseCase(employment = get()) }
    single { GetEmploymentOfferDetailUseCase(employment = get()) }
    // single keeps one instance, so every class that injects this use case gets the same object,
    // and any state held in it is shared by all of them.
    single { EmploymentUseCaseA(employment = get()) }
}
