/*
 * Passes a procedure id, a typeBR string and an optional save flag to the repository's sendTermsBR
 * and returns the resulting flow of ApiResult<RequestBenefitsIDModel> without change.
 */
package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class GetEconomicBenefitUseCase {
    private final BenefitsRequestRepository repository;

    public GetEconomicBenefitUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<RequestBenefitsIDModel>> invoke(String idProcedure, String typeBR, Boolean save) {
        Intrinsics.checkNotNullParameter(idProcedure, "idProcedure");
        Intrinsics.checkNotNullParameter(typeBR, "typeBR");
        // The repository takes typeBR before idProcedure, the reverse of this method's order; save
        // is not checked, so it may be null and is forwarded as it is.
        return this.repository.sendTermsBR(typeBR, idProcedure, save);
    }
}
