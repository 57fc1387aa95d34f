/*
 * Sends an EmploymentOffersBolempDto to the repository's setEmploymentOffersBolemp as a suspending
 * call that yields a SimpleResult; invoke bridges to execute, which forwards both arguments
 * unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import kotlin.coroutines.Continuation;

import app.employment.SimpleResult;

import app.employment.dto.EmploymentOffersBolempDto;

import domain.EmploymentExRepository;

import common.Result;

public final class SetEmploymentExBolempUseCase extends BaseParamsUseCase<SimpleResult, EmploymentOffersBolempDto> {

    private final EmploymentExRepository repository;

    public SetEmploymentExBolempUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(EmploymentOffersBolempDto p1, Continuation p2) {
        // Bridges the base use case's invoke to execute.
        return execute((EmploymentOffersBolempDto) p1, (Continuation<? super Result<SimpleResult>>) p2);
    }

    /**
     * Public, so it can be called directly with a typed Continuation, skipping invoke's casts;
     * both paths reach the same repository call.
     */
    public Object execute(EmploymentOffersBolempDto dto, Continuation<? super Result<SimpleResult>> continuation) {
        return repository.setEmploymentOffersBolemp(dto, continuation);
    }
}
