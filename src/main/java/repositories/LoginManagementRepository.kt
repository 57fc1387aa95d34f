package repositories

import app.models.LoginManagementModel

/**
 * The management ("Gestiona") session: its login with the password and its cookies.
 */
interface LoginManagementRepository {
    fun loginWithPassword(password: String): LoginManagementModel
    fun loginWithSavedPassword(): LoginManagementModel
    fun isRemembered(): Boolean
    fun hasCredentials(): Boolean
    fun logout()
    /**
     * A set, so each username appears at most once.
     */
    val savedUsernames: Set<String>
}
