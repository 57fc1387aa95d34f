/*
 * Reports whether sync is needed by returning the repository's isRemembered result unchanged from
 * perform.
 */
package app.maintenance

import es.valrelor.club.domain.interactors.common.Interactor
import repositories.LoginRepository as SyncRepository

class IsSyncNeededInteractor(private val repository: SyncRepository) : Interactor() {
    override suspend fun perform(): Boolean = repository.isRemembered()
}
