package models

import app.models.Category

/**
 * A selector list the server returns (personal attention services, query request types, the
 * affiliation procedures' reasons).
 */
data class PersonalAttentionServicesResponse(val categories: List<Category>) {
    /**
     * services and types are the same list under two names.
     */
    val services: List<Category> get() = categories
    val types: List<Category> get() = categories
}
