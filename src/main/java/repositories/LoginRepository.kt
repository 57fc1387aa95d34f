package repositories

import app.models.UserData

/**
 * The affiliate's session: login, the stored credentials and cookies.
 */
interface LoginRepository {
    fun login(username: String, password: String)
    fun refreshLogin()
    fun isRemembered(): Boolean
    fun hasCredentials(): Boolean
    fun clear()
    /**
     * A set, so each username appears at most once.
     */
    fun getSavedUsernames(): Set<String>
    fun saveCredentials(username: String, password: String)
    fun getSession(): UserData
    fun getUsername(): String
}
