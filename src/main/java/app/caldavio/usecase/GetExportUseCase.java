/*
 * Forwards a non-null PreecoQuery to the repository's sendOptionsBREconomicStudy and returns its
 * flow of ApiResult<RequestBenefitsIDModel> without change; the only state is the repository given
 * at construction.
 */
package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import query.PreecoQuery;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetExportUseCase {
    private final BenefitsRequestRepository repository;

    public GetExportUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(PreecoQuery options) {
        // A null query throws here, before any repository call is made.
        Intrinsics.checkNotNullParameter(options, "options");
        return this.repository.sendOptionsBREconomicStudy(options);
    }
}
