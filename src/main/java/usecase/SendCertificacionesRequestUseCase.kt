/*
 * Exposes ClubRepository.requestCertifications as a suspend use case that takes a
 * CertificacionesRequest and is typed through BaseParamsUseCase to return RequestMessage.
 */
package usecase;

import es.valrelor.club.core.plataform.BaseParamsUseCase;

import domain.ClubRepository;

import request.CertificacionesRequest;

import message.RequestMessage;

class SendCertificacionesRequestUseCase(private val repository: ClubRepository) :
    BaseParamsUseCase<RequestMessage, CertificacionesRequest>() {
    override suspend operator fun invoke(params: CertificacionesRequest) = repository.requestCertifications(params)
}
