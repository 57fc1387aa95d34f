/*
 * Wraps a BenefitsRequestRepository and, when invoked with no arguments, hands back the
 * repository's getOptionsBREconomicSocial flow unchanged, so callers collect ApiResult values that
 * hold a list of SectionBenefitRequestDto.
 */
package app.caldavio.usecase;

import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;

import java.util.List;

public final class GetApprovedBenefitsUseCase {
    private final BenefitsRequestRepository repository;

    public GetApprovedBenefitsUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<List<SectionBenefitRequestDto>>> invoke() {
        // Nothing is filtered or mapped here.
        return this.repository.getOptionsBREconomicSocial();
    }
}
