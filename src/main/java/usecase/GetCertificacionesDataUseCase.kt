/*
 * Wraps ClubRepository.getCertificationsReasons as a no-argument suspend use case whose result
 * type is PersonalAttentionServicesResponse.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import domain.ClubRepository;

import models.PersonalAttentionServicesResponse;

class GetCertificacionesDataUseCase(private val repository: ClubRepository) : BaseUseCase<PersonalAttentionServicesResponse>() {
    override suspend operator fun invoke() = repository.getCertificationsReasons()
}
