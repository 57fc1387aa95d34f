/*
 * Interactor that, when performed, calls clear on the login repository and returns Unit, ignoring
 * the continuation; construction rejects a null repository.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.LoginRepository;

public final class LogoutInteractor extends Interactor {
    private final LoginRepository repository;

    public LogoutInteractor(LoginRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        // Any exception from clear leaves perform before Unit is returned.
        this.repository.clear();
        
        return Unit.INSTANCE;
    }
}
