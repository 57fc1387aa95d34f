package state

import app.models.ContactDataCaldaVioModel

/**
 * The personal-data step of a benefit request: the member's contact data as the server holds it.
 */
data class BenefitsRequestDataState(val contactData: ContactDataCaldaVioModel)
