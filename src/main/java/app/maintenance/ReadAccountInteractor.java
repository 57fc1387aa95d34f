/*
 * Interactor whose perform returns the account repository's getAccessManagement result unchanged,
 * without using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.AccountRepository;

public final class ReadAccountInteractor extends Interactor {
    private final AccountRepository repository;

    public ReadAccountInteractor(AccountRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getAccessManagement();
    }
}
