/*
 * Text helpers: stripping accents from a string, and testing a nullable string for visible
 * content.
 */
@file:JvmName("TextNormalizeKt")

package app.util

import java.text.Normalizer

fun String.removeAccents(): String {
    // NFD splits an accented letter into its base letter and a combining mark, e.g. "é" into "e"
    // plus the accent, and the regex then deletes the marks.
    val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
    val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
    return regex.replace(temp, "")
}

/**
 * isBlank already covers the empty case, so null, "" and "  " all give false.
 */
fun String?.isNotBlankString(): Boolean = !(this == null || this.isEmpty() || this.isBlank())
