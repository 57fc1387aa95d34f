/*
 * Supplies access-management data through the account data-source interface by calling the
 * checkAccess endpoint and mapping the response to a domain model.
 */
package repository

import es.valrelor.club.data.api.response.accessmanagement.AccessManagementResponse
import app.api.ApiService
import app.models.AccessManagementModel
import app.mapper.AccessMapper as AccessManagementMapper
import session.storage.UserSession
import repositories.AccountRepository as AccessManagementDataSource

class AccessManagementRepository(
    apiService: ApiService,
    private var sessionManager: UserSession
) : BaseRepository(apiService, sessionManager),
    AccessManagementDataSource {

    /**
     * Computed on every read, so each access makes a new request. A null or differently typed body
     * makes the cast throw.
     */
    @get:Throws(Exception::class)
    override val accessManagement: AccessManagementModel
        get() = AccessManagementMapper.toAccessModel(execute(apiService.checkAccess()).body() as AccessManagementResponse)
}
