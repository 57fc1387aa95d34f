/*
 * Takes no input and returns the repository's getOptionsBREconomicStudy flow, which emits
 * ApiResult values that hold a list of SectionBenefitRequestDto; the constructor rejects a null
 * repository and nothing is transformed here.
 */
package app.caldavio.usecase;

import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;

import java.util.List;

public final class GetPendingBenefitsUseCase {
    private final BenefitsRequestRepository repository;

    public GetPendingBenefitsUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<List<SectionBenefitRequestDto>>> invoke() {
        return this.repository.getOptionsBREconomicStudy();
    }
}
