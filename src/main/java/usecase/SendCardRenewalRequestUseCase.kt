/*
 * Exposes ClubRepository.requestCardRenewal as a suspend use case that takes a CardRenewalRequest
 * and is typed through BaseParamsUseCase to return RequestMessage.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import domain.ClubRepository;

import request.CardRenewalRequest;

import message.RequestMessage;

class SendCardRenewalRequestUseCase(private val repository: ClubRepository) :
    BaseParamsUseCase<RequestMessage, CardRenewalRequest>() {
    override suspend operator fun invoke(params: CardRenewalRequest) = repository.requestCardRenewal(params)
}
