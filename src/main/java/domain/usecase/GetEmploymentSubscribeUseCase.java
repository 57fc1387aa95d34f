/*
 * Fetches renewal offers, typed as EmploymentRenewalOffers, from the repository's
 * getEmploymentSubscribe as a parameterless suspending call, passing the Continuation straight
 * through and returning the repository's value unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import kotlin.coroutines.Continuation;

import app.employment.EmploymentRenewalOffers;

import domain.EmploymentExRepository;

public final class GetEmploymentSubscribeUseCase extends BaseUseCase<EmploymentRenewalOffers> {

    private final EmploymentExRepository repository;

    public GetEmploymentSubscribeUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Continuation continuation) {
        return repository.getEmploymentSubscribe(continuation);
    }
}
