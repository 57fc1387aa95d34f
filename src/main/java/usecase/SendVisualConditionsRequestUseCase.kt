/*
 * Exposes ClubRepository.requestVisualConditions as a suspend use case that takes a
 * VisualConditionsRequest and is typed through BaseParamsUseCase to return RequestMessage.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import domain.ClubRepository;

import request.VisualConditionsRequest;

import message.RequestMessage;

class SendVisualConditionsRequestUseCase(private val repository: ClubRepository) :
    BaseParamsUseCase<RequestMessage, VisualConditionsRequest>() {
    override suspend operator fun invoke(params: VisualConditionsRequest) = repository.requestVisualConditions(params)
}
