package attention

/** The server's message for an accepted personal attention request. */
data class PersonalAttentionResponse(val message: String?)
