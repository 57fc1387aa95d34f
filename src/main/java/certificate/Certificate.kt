package certificate

/** One request the member made: its code, the request type and the date it was made. */
data class Certificate(val code: String, val title: String, val date: String) {
    /**
     * id is the request code under another name.
     */
    val id: String get() = code
}
