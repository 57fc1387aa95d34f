package app.caldavio.usecase;

import app.repository.BenefitsRequestRepository;
import app.result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;

import java.util.List;

/**
 * Returns the repository's section list unchanged; same result type as the pending, approved and
 * rejected use cases.
 */
public final class GetSectionBenefitsUseCase {
    private final BenefitsRequestRepository repository;

    public GetSectionBenefitsUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final n9.a_2<ApiResult<List<SectionBenefitRequestDto>>> invoke() {
        return this.repository.getSectionBenefits();
    }
}
