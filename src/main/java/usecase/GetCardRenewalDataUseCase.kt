/*
 * Wraps ClubRepository.getCardRenewalReasons as a no-argument suspend use case typed to
 * PersonalAttentionServicesResponse.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseUseCase;

import domain.ClubRepository;

import models.PersonalAttentionServicesResponse;

class GetCardRenewalDataUseCase(private val repository: ClubRepository) : BaseUseCase<PersonalAttentionServicesResponse>() {
    override suspend operator fun invoke() = repository.getCardRenewalReasons()
}
