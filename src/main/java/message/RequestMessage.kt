package message

/** The server's message for an accepted affiliation management request. */
data class RequestMessage(val message: String?)
