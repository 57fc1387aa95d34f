package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import repository.ClubRepository;

/**
 * Fetches ophthalmological certificate data from the repository with no parameters.
 */
class GetOphthalmologicalCertDataUseCase(private val repository: ClubRepository) : BaseUseCase() {
    override suspend operator fun invoke() = repository.getOphthalmologicalCertData()
}
