/*
 * Interactor whose perform returns the profile repository's getCountries result unchanged, without
 * using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;

public final class GetCountriesInteractor extends Interactor {
    private final ProfileRepository repository;

    public GetCountriesInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getCountries();
    }
}
