/*
 * Subscribes to a list of SubscribeDto entries through the repository's subscribe as one
 * suspending call that yields a SimpleResult.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import kotlin.coroutines.Continuation;

import app.employment.SimpleResult;

import app.employment.dto.SubscribeDto;

import domain.EmploymentExRepository;

import common.Result;

import java.util.List;

public final class SubscribeOffersUseCase extends BaseParamsUseCase<SimpleResult, List<SubscribeDto>> {

    private final EmploymentExRepository repository;

    public SubscribeOffersUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(List p1, Continuation p2) {
        // The List cast is unchecked: element types are not verified at runtime, so a list holding
        // other types passes through to the repository.
        return execute((List<SubscribeDto>) p1, (Continuation<? super Result<SimpleResult>>) p2);
    }

    public Object execute(List<SubscribeDto> list, Continuation<? super Result<SimpleResult>> continuation) {
        return repository.subscribe(list, continuation);
    }
}
