/*
 * Takes no input and returns the repository's getContactDataPreeco flow, whose ApiResult carries a
 * ContactDataCaldaVioModel; the constructor refuses a null repository, so invoke can call it
 * without a further check.
 */
package app.caldavio.usecase;

import app.models.ContactDataCaldaVioModel;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetBenefitRequestsUseCase {
    private final BenefitsRequestRepository repository;

    public GetBenefitRequestsUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<ContactDataCaldaVioModel>> invoke() {
        return this.repository.getContactDataPreeco();
    }
}
