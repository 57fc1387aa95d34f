/*
 * Supplies configuration data through the configuration data-source interface by calling the
 * configuration endpoint and mapping its response.
 */
package repository

import es.valrelor.club.data.api.response.configuration.ConfigurationResponse
import es.valrelor.club.domain.model.ConfigurationModel
import app.api.ApiService
import app.mapper.ConfigurationMapper
import session.storage.UserSession
import repositories.ConfigurationRepository as ConfigurationDataSource

class ConfigurationRepository(
    sessionManager: UserSession,
    apiService: ApiService
) : BaseRepository(apiService, sessionManager),
    ConfigurationDataSource {

    /**
     * Not cached, so each read repeats the request. Exceptions from execute or from a failed cast
     * reach the caller, as the Throws annotation declares for Java callers.
     */
    @get:Throws(Exception::class)
    override val configuration: ConfigurationModel
        get() = ConfigurationMapper.toConfigurationModel(execute(apiService.getConfigurationData()).body() as ConfigurationResponse)
}
