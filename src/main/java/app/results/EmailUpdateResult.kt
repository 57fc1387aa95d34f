package app.results

/**
 * The error block of an update reply (ErrorMapper): idError "0" means the server accepted it.
 */
data class EmailUpdateResult(val idError: String?, val message: String?) {
    val isSuccess: Boolean get() = idError == "0"
}
