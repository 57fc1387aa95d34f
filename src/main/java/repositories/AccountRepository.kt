package repositories

import app.models.AccessManagementModel

/**
 * Whether the member may enter management.
 */
interface AccountRepository {
    val accessManagement: AccessManagementModel
}
