/*
 * Interactor that, when performed, calls logout on the injected login-management repository and
 * returns Unit, ignoring the continuation; construction rejects a null repository.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.LoginManagementRepository;

public final class ClearDataInteractor extends Interactor {
    private final LoginManagementRepository repository;

    public ClearDataInteractor(LoginManagementRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        // Any exception thrown by logout leaves perform before Unit is returned.
        this.repository.logout();
        
        return Unit.INSTANCE;
    }
}
