/*
 * Submits an EmploymentSelectorsSearchRequest to the repository's subscribeOffersSelector as a
 * suspending call that yields an EmploymentOffersDto; invoke bridges the base use case to execute,
 * which forwards both arguments unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;
import es.valrelor.club.data.api.response.employmentEx.EmploymentSelectorsSearchRequest;

import kotlin.coroutines.Continuation;

import app.employment.dto.EmploymentOffersDto;

import domain.EmploymentExRepository;

import common.Result;

public final class SetEmploymentOffersSubscribeUseCase extends BaseParamsUseCase<EmploymentOffersDto, EmploymentSelectorsSearchRequest> {

    private final EmploymentExRepository repository;

    public SetEmploymentOffersSubscribeUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    /**
     * The casts only restore the generic types the base signature erases, so a Continuation
     * expecting another result type is not caught here.
     */
    @Override
    public Object invoke(EmploymentSelectorsSearchRequest p1, Continuation p2) {
        // Bridges the base use case's invoke to execute.
        return execute((EmploymentSelectorsSearchRequest) p1, (Continuation<? super Result<EmploymentOffersDto>>) p2);
    }

    public Object execute(EmploymentSelectorsSearchRequest request, Continuation<? super Result<EmploymentOffersDto>> continuation) {
        return repository.subscribeOffersSelector(request, continuation);
    }
}
