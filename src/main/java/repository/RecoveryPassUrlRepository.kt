/*
 * Fetches the password-recovery URL on each call and maps it to a model. Failures from execute, or
 * a body that is null or of another type, propagate as exceptions.
 */
package repository

import es.valrelor.club.data.api.response.recoverypassurl.RecoveryPassUrlResponse
import app.api.ApiService
import app.models.RecoveryPassUrlModel
import app.mapper.RecoveryPassUrlMapper
import session.storage.UserSession
import repositories.IdentityRepository as RecoveryPassUrlDataSource

class RecoveryPassUrlRepository(
    private var sessionManager: UserSession,
    apiService: ApiService
) : BaseRepository(apiService, sessionManager),
    RecoveryPassUrlDataSource {

    @Throws(Exception::class)
    override fun getRecoveryPassUrl(): RecoveryPassUrlModel =
        RecoveryPassUrlMapper.toRecoveryPassUrlModel(execute(apiService.getPasswordUrl()).body() as RecoveryPassUrlResponse)
}
