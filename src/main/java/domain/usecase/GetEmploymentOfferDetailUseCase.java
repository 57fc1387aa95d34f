/*
 * Loads one employment offer's detail by id as a Kotlin suspending call with an explicit
 * Continuation; execute hands both arguments to the repository unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import kotlin.coroutines.Continuation;

import app.employment.OfferDetail;

import domain.EmploymentExRepository;

import common.Result;

public final class GetEmploymentOfferDetailUseCase extends BaseParamsUseCase<OfferDetail, String> {

    private final EmploymentExRepository repository;

    public GetEmploymentOfferDetailUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(String p1, Continuation p2) {
        // Bridges the base use case's invoke to execute.
        return execute((String) p1, (Continuation<? super Result<OfferDetail>>) p2);
    }

    public Object execute(String offerId, Continuation<? super Result<OfferDetail>> continuation) {
        // Returns the repository's own value, which may be the coroutine suspension marker rather
        // than a result.
        return repository.getEmploymentOffersDetail(offerId, continuation);
    }
}
