/*
 * Supplies the configuration model through a single read-only property.
 */
package repositories

import es.valrelor.club.domain.model.ConfigurationModel

interface ConfigurationRepository {
    val configuration: ConfigurationModel
}
