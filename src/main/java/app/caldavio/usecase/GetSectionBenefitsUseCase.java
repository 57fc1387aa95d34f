/*
 * Takes no input and hands back the repository's getOptionsBREconomicJob flow of ApiResult values
 * holding a list of SectionBenefitRequestDto, unchanged; the constructor refuses a null
 * repository.
 */
package app.caldavio.usecase;

import app.repository.BenefitsRequestRepository;
import result.ApiResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.domain.dto.caldavio.SectionBenefitRequestDto;

import java.util.List;

public final class GetSectionBenefitsUseCase {
    private final BenefitsRequestRepository repository;

    public GetSectionBenefitsUseCase(BenefitsRequestRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final kotlinx.coroutines.flow.Flow<ApiResult<List<SectionBenefitRequestDto>>> invoke() {
        return this.repository.getOptionsBREconomicJob();
    }
}
