/*
 * Returns a new Calendar set to the current moment in the Europe/Madrid time zone.
 */
@file:JvmName("MadridTimeKt")

package app.util

import java.util.Calendar
import java.util.TimeZone

fun getMadridCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"))
