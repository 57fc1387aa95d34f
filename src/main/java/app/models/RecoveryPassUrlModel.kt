/*
 * Holds one url string; equality compares only that string.
 */
package app.models

data class RecoveryPassUrlModel(val url: String)
