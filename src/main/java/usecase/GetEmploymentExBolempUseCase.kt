package usecase

import domain.EmploymentExRepository
import es.valrelor.club.core.plataform.BaseUseCase

/**
 * Reads whether the member is registered in the job board.
 */
class GetEmploymentExBolempUseCase(private val repository: EmploymentExRepository) : BaseUseCase<Boolean>() {
    /**
     * Delegates as it is; the Boolean comes straight from the repository.
     */
    override suspend operator fun invoke() = repository.getEmploymentOffersBolemp()
}
