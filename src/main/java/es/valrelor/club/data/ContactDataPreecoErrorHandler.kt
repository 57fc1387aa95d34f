/*
 * Turns any Throwable into a failure result through a new FailureFactory and emits it into the
 * contact-data flow collector.
 */
package es.valrelor.club.data

import app.models.ContactDataCaldaVioModel
import result.ApiResult
import es.valrelor.club.data.api.FailureFactory
import kotlinx.coroutines.flow.FlowCollector

object ContactDataPreecoErrorHandler {
    suspend fun FlowCollector<ApiResult<ContactDataCaldaVioModel>>.handle(cause: Throwable) {
        emit(FailureFactory().toFailure(cause))
    }
}
