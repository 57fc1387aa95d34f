package usecase

import app.employment.dto.DateUpdateCVDto
import domain.EmploymentExRepository
import es.valrelor.club.core.plataform.BaseUseCase

/**
 * Reads the date of the member's last CV upload.
 */
class GetDateUpdateCVUseCase(private val repository: EmploymentExRepository) : BaseUseCase<DateUpdateCVDto>() {
    /**
     * Delegates straight to the repository; nothing is cached here.
     */
    override suspend operator fun invoke() = repository.getDateUpdateCV()
}
