/*
 * Exposes ClubRepository.requestOphthalmologicalCert as a suspend use case that takes an
 * OphthalmologicalCertRequest and is typed through BaseParamsUseCase to return RequestMessage.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import domain.ClubRepository;

import request.OphthalmologicalCertRequest;

import message.RequestMessage;

class SendOphthalmologicalCertRequestUseCase(private val repository: ClubRepository) :
    BaseParamsUseCase<RequestMessage, OphthalmologicalCertRequest>() {
    override suspend operator fun invoke(params: OphthalmologicalCertRequest) = repository.requestOphthalmologicalCert(params)
}
