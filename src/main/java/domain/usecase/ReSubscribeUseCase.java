/*
 * Sends a ReSubscribeDto to the repository's reSubscribe as a suspending call that yields a
 * SimpleResult; invoke bridges to execute, which forwards the dto and Continuation unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import kotlin.coroutines.Continuation;

import app.employment.SimpleResult;

import app.employment.dto.ReSubscribeDto;

import domain.EmploymentExRepository;

import common.Result;

public final class ReSubscribeUseCase extends BaseParamsUseCase<SimpleResult, ReSubscribeDto> {
    private final EmploymentExRepository repository;

    public ReSubscribeUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override public Object invoke(ReSubscribeDto p1, Continuation p2) {
        // Bridges the base use case's invoke to execute.
        return execute((ReSubscribeDto)p1, (Continuation)p2);
    }

    /**
     * May return the coroutine suspension marker instead of a result, and callers must pass it up.
     */
    public Object execute(ReSubscribeDto dto, Continuation<? super Result<SimpleResult>> cont) {
        return repository.reSubscribe(dto, cont);
    }
}
