/*
 * Interactor whose perform returns the settings repository's getTextResponse result unchanged,
 * without using the continuation; the repository is required at construction and fixed afterwards.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import settings.SettingsRepository;

public final class GetSettingsInteractor extends Interactor {
    private final SettingsRepository repository;

    public GetSettingsInteractor(SettingsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getTextResponse();
    }
}
