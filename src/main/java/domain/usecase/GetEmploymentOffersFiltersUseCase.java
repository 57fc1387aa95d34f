/*
 * Fetches the employment offer filters through the repository as a parameterless suspending call;
 * invoke passes its Continuation straight on and returns the repository's value, possibly the
 * suspension marker, unchanged.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import kotlin.coroutines.Continuation;

import app.employment.dto.EmploymentOffersFiltersDto;

import domain.EmploymentExRepository;

public final class GetEmploymentOffersFiltersUseCase extends BaseUseCase<EmploymentOffersFiltersDto> {

    private final EmploymentExRepository repository;

    public GetEmploymentOffersFiltersUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Continuation continuation) {
        return repository.getEmploymentFilters(continuation);
    }
}
