package domain

/**
 * The last maintenance warning and date shown.
 */
interface SessionView {
    fun setDate(date: String)
    fun getDate(): String
    fun setWarning(warning: String)
    fun getWarning(): String
}
