package app.caldavio.usecase;

import app.models.RequestBenefitsIDModel;
import app.repository.BenefitsRequestRepository;
import app.result.ApiResult;
import c9.Intrinsics;

public final class GetEconomicBenefitUseCase {
    private final BenefitsRequestRepository repository;

    public GetEconomicBenefitUseCase(BenefitsRequestRepository repository) {
        Intrinsics.e(repository, "repository");
        this.repository = repository;
    }

    public final n9.a_2<ApiResult<RequestBenefitsIDModel>> invoke(String idProcedure, String typeBR, Boolean save) {
        Intrinsics.e(idProcedure, "idProcedure");
        Intrinsics.e(typeBR, "typeBR");
        // Argument order differs: the repository takes typeBR before idProcedure. save may be null
        // and is passed on unchecked.
        return this.repository.getEconomicBenefit(typeBR, idProcedure, save);
    }
}
