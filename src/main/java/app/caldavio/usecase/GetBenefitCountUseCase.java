/*
 * Forwards a non-null PreecoQuery to the repository's sendOptionsBREconomicJob and returns that
 * flow of ApiResult<RequestBenefitsIDModel> as is; the constructor fixes the repository and fails
 * fast on null.
 */
package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import query.PreecoQuery;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetBenefitCountUseCase {
    private final BenefitsRequestRepository repository;

    public GetBenefitCountUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(PreecoQuery options) {
        // A null options argument throws here, before the repository is touched.
        Intrinsics.checkNotNullParameter(options, "options");
        return this.repository.sendOptionsBREconomicJob(options);
    }
}
