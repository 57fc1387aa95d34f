package repositories

import app.models.RecoveryPassUrlModel

/**
 * The management password recovery page.
 */
interface IdentityRepository {
    fun getRecoveryPassUrl(): RecoveryPassUrlModel
}
