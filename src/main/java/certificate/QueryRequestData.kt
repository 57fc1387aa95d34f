package certificate

/** The requests a query returned. */
data class QueryRequestData(val certificates: List<Certificate>)
