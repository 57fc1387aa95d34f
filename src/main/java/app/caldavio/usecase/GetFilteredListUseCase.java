/*
 * Hands a map of string options to the repository's sendOptionsBRAgreement and returns the
 * resulting flow of ApiResult<RequestBenefitsIDModel> as is; the constructor rejects a null
 * repository.
 */
package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class GetFilteredListUseCase {
    private final BenefitsRequestRepository repository;

    public GetFilteredListUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(Map<String, String> options) {
        // The map itself must be non-null; its keys and values are not checked here, and an empty
        // map is passed on unchanged.
        Intrinsics.checkNotNullParameter(options, "options");
        return this.repository.sendOptionsBRAgreement(options);
    }
}
