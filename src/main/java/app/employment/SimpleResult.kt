package app.employment

/** The server's message of an accepted employment exchange request. */
data class SimpleResult(val message: String?)
