/*
 * Use case that fetches the personal attention services by delegating straight to the repository's
 * suspending call.
 */
package app.usecase2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.core.plataform.BaseUseCase;

import domain.PersonalAttentionRepository;

import models.PersonalAttentionServicesResponse;

public final class GetPersonalAttentionServicesUseCase extends BaseUseCase<PersonalAttentionServicesResponse> {
    private final PersonalAttentionRepository repository;

    public GetPersonalAttentionServicesUseCase(PersonalAttentionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object invoke(Continuation continuation) {
        // Returns either the finished result or the coroutine suspension marker, passing the
        // continuation through unchanged.
        return this.repository.getPersonalAttentionServices(continuation);
    }
}
