/*
 * Sends a CurriculumDto to the repository's updateCurriculum as a suspending call that yields a
 * SimpleResult; invoke bridges the base use case to execute, which forwards both arguments
 * unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import kotlin.coroutines.Continuation;

import app.employment.SimpleResult;

import app.employment.dto.CurriculumDto;

import domain.EmploymentExRepository;

import common.Result;

public final class GetFilterUseCase extends BaseParamsUseCase<SimpleResult, CurriculumDto> {

    private final EmploymentExRepository repository;

    public GetFilterUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(CurriculumDto p1, Continuation p2) {
        // Bridges the base use case's invoke to execute.
        return execute((CurriculumDto) p1, (Continuation<? super Result<SimpleResult>>) p2);
    }

    public Object execute(CurriculumDto dto, Continuation<? super Result<SimpleResult>> continuation) {
        // Nothing here checks the dto, so a null or partial CurriculumDto reaches the repository
        // as given.
        return repository.updateCurriculum(dto, continuation);
    }
}
