package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import repository.ClubRepository;

/**
 * Fetches certificaciones data from the repository with no parameters.
 */
class GetCertificacionesDataUseCase(private val repository: ClubRepository) : BaseUseCase() {
    override suspend operator fun invoke() = repository.getCertificacionesData()
}
