/*
 * Interactor whose perform returns the identity repository's getRecoveryPassUrl result unchanged,
 * without using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.IdentityRepository;

public final class GetIdentityInteractor extends Interactor {
    private final IdentityRepository repository;

    public GetIdentityInteractor(IdentityRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getRecoveryPassUrl();
    }
}
