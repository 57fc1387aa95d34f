/*
 * Returns the repository's getTermsUrlBR flow of ApiResult<TermsUrlRequestBenefitsModel> untouched
 * when invoked; it holds no state besides the repository, which the constructor requires to be
 * non-null.
 */
package app.caldavio.usecase;

import app.models.TermsUrlRequestBenefitsModel;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetDetailUseCase {
    private final BenefitsRequestRepository repository;

    public GetDetailUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<TermsUrlRequestBenefitsModel>> invoke() {
        return this.repository.getTermsUrlBR();
    }
}
