/*
 * Interactor whose perform returns the configuration repository's getConfiguration result
 * unchanged, ignoring the continuation; a null repository is rejected at construction.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import es.valrelor.club.domain.model.ConfigurationModel;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ConfigurationRepository;

public final class GetConfigurationInteractor extends Interactor {
    /**
     * Not declared final, yet only the constructor assigns it, so it keeps the injected
     * repository.
     */
    private ConfigurationRepository configurationRepository;

    public GetConfigurationInteractor(ConfigurationRepository configurationRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.configurationRepository.getConfiguration();
    }
}
