/*
 * Interactor whose perform returns the login-management repository's getSavedUsernames result
 * unchanged, without using the continuation; the repository is required at construction and fixed
 * afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.LoginManagementRepository;

public final class GetLocationDataInteractor extends Interactor {
    private final LoginManagementRepository repository;

    public GetLocationDataInteractor(LoginManagementRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getSavedUsernames();
    }
}
