package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import repository.ClubRepository;

/**
 * Fetches card renewal data from the repository with no parameters.
 */
class GetCardRenewalDataUseCase(private val repository: ClubRepository) : BaseUseCase() {
    override suspend operator fun invoke() = repository.getCardRenewalData()
}
