/*
 * Sends the given PreecoQuery through the repository's sendOptionsBREconomicSocial and returns
 * that flow of ApiResult<RequestBenefitsIDModel> directly; the repository reference is set once
 * and checked for null at construction.
 */
package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import query.PreecoQuery;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetFileListUseCase {
    private final BenefitsRequestRepository repository;

    public GetFileListUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(PreecoQuery options) {
        // The query object must be non-null; its contents are not inspected here.
        Intrinsics.checkNotNullParameter(options, "options");
        return this.repository.sendOptionsBREconomicSocial(options);
    }
}
