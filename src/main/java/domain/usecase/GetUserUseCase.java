/*
 * Asks the repository for the user as a parameterless suspending call; the base class is used raw,
 * so this class fixes no result type.
 */
package domain.usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import kotlin.coroutines.Continuation;

import app.repository.EmploymentExRepository;

public final class GetUserUseCase extends BaseUseCase {

    private final EmploymentExRepository repository;

    public GetUserUseCase(EmploymentExRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Continuation continuation) {
        return repository.getUser(continuation);
    }
}
