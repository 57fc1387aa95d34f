@file:JvmName("DigitSpacerKt")

package app.util

fun String.splitDigits(): String {
    // Every character must be a digit; any other character makes toInt throw
    // NumberFormatException.
    val digits = map { it.toString().toInt() }
    // Joins the digits with single spaces, so "123" becomes "1 2 3" and "" becomes "".
    return digits.joinToString(" ")
}
