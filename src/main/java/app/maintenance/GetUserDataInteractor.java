/*
 * Interactor whose perform returns the login repository's getSavedUsernames result unchanged,
 * without using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.LoginRepository;

public final class GetUserDataInteractor extends Interactor {
    private final LoginRepository repository;

    public GetUserDataInteractor(LoginRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getSavedUsernames();
    }
}
