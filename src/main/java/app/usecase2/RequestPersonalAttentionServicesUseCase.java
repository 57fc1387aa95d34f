/*
 * Use case that submits a personal attention request through the repository, with invoke
 * forwarding to execute so callers can use either entry point.
 */
package app.usecase2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import attention.PersonalAttentionResponse;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import domain.PersonalAttentionRepository;

import common.Result;

import request.PersonalAttentionRequest;

public final class RequestPersonalAttentionServicesUseCase extends BaseParamsUseCase<PersonalAttentionResponse, PersonalAttentionRequest> {
    private final PersonalAttentionRepository repository;

    public RequestPersonalAttentionServicesUseCase(PersonalAttentionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Bridge from the base use case's invoke to execute.
     */
    @Override
    public Object invoke(PersonalAttentionRequest params, Continuation continuation) {
        return execute((PersonalAttentionRequest) params, continuation);
    }

    public Object execute(PersonalAttentionRequest params, Continuation<? super Result<PersonalAttentionResponse>> continuation) {
        // Suspending call: the returned Object is either the Result wrapping the response or the
        // suspension marker while the continuation is pending.
        return this.repository.requestPersonalAttentionServices(params, continuation);
    }
}
