/*
 * Reports whether an update is needed by returning the repository's isRemembered result unchanged
 * from perform.
 */
package app.maintenance

import es.valrelor.club.domain.interactors.common.Interactor
import repositories.LoginManagementRepository as UpdateRepository

class IsUpdateNeededInteractor(private val repository: UpdateRepository) : Interactor() {
    override suspend fun perform(): Boolean = repository.isRemembered()
}
