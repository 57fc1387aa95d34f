/*
 * Performs the main login and keeps its result in UserSession. executeLogin sends the credentials,
 * maps the response and saves the user data, which getSession later wraps. refreshLogin repeats
 * the login using the stored nif and pass.
 */
package repository

import es.valrelor.club.data.api.response.login.LoginResponse
import app.api.ApiService
import app.model.LoginRequest
import app.models.UserData
import app.mapper.LoginMapper
import session.storage.UserSession
import repositories.LoginRepository as LoginDataSource

class LoginRepository(
    private var sessionManager: UserSession,
    apiService: ApiService
) : BaseRepository(apiService, sessionManager),
    LoginDataSource {

    /**
     * Neither login nor executeLogin touches the stored nif or pass. refreshLogin and
     * hasCredentials read only those stored values.
     */
    override fun login(username: String, password: String) =
        executeLogin(LoginRequest(username, password))

    override fun refreshLogin() {
        // Cookies are cleared first, so if the following login throws, the session is left without
        // cookies.
        sessionManager.clearCookies()
        executeLogin(LoginRequest(getUsername(), password))
    }

    override fun isRemembered(): Boolean = sessionManager.hasCookies()

    /**
     * True only when both the stored username and the stored password are non-empty.
     */
    override fun hasCredentials(): Boolean = getUsername().isNotEmpty() && password.isNotEmpty()

    override fun clear() = sessionManager.clearSession()

    override fun getSavedUsernames(): Set<String> = sessionManager.cookies

    override fun saveCredentials(username: String, password: String) =
        sessionManager.saveLogin(username, password)

    override fun getSession(): UserData = UserData(sessionManager.userData)

    override fun getUsername(): String = sessionManager.nif

    val password: String get() = sessionManager.pass

    private fun executeLogin(request: LoginRequest) {
        val response = execute(apiService.login(request)).body() as LoginResponse
        val loginModel = LoginMapper.toLoginModel(response)
        sessionManager.saveUserData(loginModel)
    }
}
