package result

/**
 * The error block of a backend answer: its id ("0" when the request was accepted) and message.
 */
class EmailUpdateResult(val idError: String?, message: String?) {
    val message: String = message ?: ""
    /**
     * A null id, or any id other than "0", counts as failure.
     */
    val isSuccess: Boolean
        get() = idError == "0"
}
