/*
 * Calendar extensions that format a calendar as text with the device's default locale, and that
 * compare two calendars by their instant in milliseconds.
 */
@file:JvmName("CalendarFormatKt")

package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.toDefaultDateString(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)

fun Calendar.formatCalendar(pattern: String?): String {
    // A null pattern falls back to dd/MM/yyyy; an invalid pattern makes SimpleDateFormat throw
    // IllegalArgumentException.
    val formatted = if (pattern != null) SimpleDateFormat(pattern, Locale.getDefault()).format(time) else null
    return formatted ?: SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)
}

/**
 * Compares instants, so time zones don't matter, and equal instants pass both checks.
 */
fun Calendar.isNotBefore(calendar: Calendar): Boolean = timeInMillis >= calendar.timeInMillis

fun Calendar.isNotAfter(calendar: Calendar): Boolean = timeInMillis <= calendar.timeInMillis
