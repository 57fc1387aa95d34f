package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import app.query.PreecoQuery;
import app.repository.BenefitsRequestRepository;
import app.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the query unchanged to getFileList; returns the same result type as the count call.
 */
public final class GetFileListUseCase {
    private final BenefitsRequestRepository repository;

    public GetFileListUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final n9.a_2<ApiResult<RequestBenefitsIDModel>> invoke(PreecoQuery options) {
        Intrinsics.checkNotNullParameter(options, "options");
        return this.repository.getFileList(options);
    }
}
