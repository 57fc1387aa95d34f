/*
 * Interactor whose perform returns the passbook repository's getNews result unchanged, without
 * using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.PassbookRepository;

public final class GetNewsInteractor extends Interactor {
    private final PassbookRepository repository;

    public GetNewsInteractor(PassbookRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getNews();
    }
}
