package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import repository.ClubRepository;

/**
 * Fetches visual conditions data from the repository with no parameters.
 */
class GetVisualConditionsDataUseCase(private val repository: ClubRepository) : BaseUseCase() {
    override suspend operator fun invoke() = repository.getVisualConditionsData()
}
