/*
 * Handles a management-area login on top of UserSession. Both login paths send the session's nif
 * with either a given or a saved password. Each stores that password and keeps the user and unique
 * codes from the mapped response. Remember state, logout and saved usernames all read or clear the
 * management cookie data held by the session.
 */
package repository

import es.valrelor.club.data.api.response.loginmanagement.LoginManagementResponse
import app.api.ApiService
import app.model.LoginManagementRequest
import app.models.LoginManagementModel
import app.mapper.LoginMapper2 as LoginManagementMapper
import session.storage.UserSession
import repositories.LoginManagementRepository as LoginManagementDataSource

class LoginManagementRepository(
    private var sessionManager: UserSession,
    apiService: ApiService
) : BaseRepository(apiService, sessionManager),
    LoginManagementDataSource {

    /**
     * The username is not a parameter. It always comes from the session's nif, so that value must
     * already be stored.
     */
    override fun loginWithPassword(password: String): LoginManagementModel =
        executeLoginManagement(LoginManagementRequest(username, password))

    override fun loginWithSavedPassword(): LoginManagementModel =
        executeLoginManagement(LoginManagementRequest(username, savedPassword))

    override fun isRemembered(): Boolean = sessionManager.hasCookiesManagement()

    /**
     * Both stored values must be non-empty. The password checked here is the one
     * executeLoginManagement saves after a login.
     */
    override fun hasCredentials(): Boolean = username.isNotEmpty() && savedPassword.isNotEmpty()

    override fun logout() = sessionManager.clearCookiesManagement()

    override val savedUsernames: Set<String>
        get() = sessionManager.cookiesManagement

    val savedPassword: String get() = sessionManager.passManagement

    val username: String get() = sessionManager.nif

    private fun executeLoginManagement(request: LoginManagementRequest): LoginManagementModel {
        val response = execute(apiService.loginManagement(request)).body() as LoginManagementResponse
        // This runs after execute returns and before mapping. If the request throws, the old saved
        // password stays. If mapping throws, the new password is already stored.
        sessionManager.setPassManagement(request.password)
        // also stores both codes in the session and then returns the same model unchanged.
        return LoginManagementMapper.toLoginModel(response).also { model ->
            sessionManager.setUserCodeManagement(model.codeUser)
            sessionManager.setUniqueCodeManagement(model.uniqueCode)
        }
    }
}
