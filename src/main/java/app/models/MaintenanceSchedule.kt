/*
 * Derives decisions from a ConfigurationModel: whether the built-in version is below the forced
 * minimum, whether the current Madrid time lies inside the warning's maintenance window, and which
 * schedule day of a screen is active now. Both time checks clone getMadridCalendar and overwrite
 * fields, so they share its time zone. formatDate builds the dd-MM-yyyy code that findActiveDay
 * matches against.
 */
package app.models

import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.model.DayModel
import app.util.getMadridCalendar
import app.util.isNotAfter
import app.util.isNotBefore
import app.util.isNotBlankString
import app.util.removeAccents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException

// Check version
fun ConfigurationModel.isUpdateRequired(): Boolean {
    // The minimum version needs at least three dot-separated numbers. Fewer parts throw
    // IndexOutOfBoundsException and non-digits throw NumberFormatException, and neither is caught
    // here.
    val minVersion: List<String> = this.forceUpdate.version.split(".")
    val minMajorNumber = minVersion[0].toInt()
    val minMinorNumber = minVersion[1].toInt()
    val minPatchNumber = minVersion[2].toInt()
    val currentVersion: List<String> = "3.6.0".split("-")[0].split(".")
    val currentMajorNumber = currentVersion[0].toInt()
    val currentMinorNumber = currentVersion[1].toInt()
    val currentPatchNumber = currentVersion[2].toInt()
    // This nested test is a strict lexicographic less-than on major, minor and patch. With minimum
    // 3.6.1, major and minor are equal and patch 0 < 1, so it returns true. With minimum 3.6.0 the
    // final strict check fails, so it returns false.
    return currentMajorNumber <= minMajorNumber &&
            (currentMajorNumber < minMajorNumber ||
                    (currentMinorNumber <= minMinorNumber &&
                            (currentMinorNumber < minMinorNumber ||
                                    (currentPatchNumber <= minPatchNumber &&
                                            currentPatchNumber < minPatchNumber))))
}

// Check maintenance mode
fun ConfigurationModel.isWithinMaintenanceWindow(): Boolean {
    // Only NoSuchElementException is caught. A malformed hour or date still throws
    // NumberFormatException, IndexOutOfBoundsException, ParseException or NullPointerException to
    // the caller.
    try {
        val currentDate = getMadridCalendar()
        // A null warning, or a blank start or end hour, skips the block and falls through to
        // false. The return inside apply leaves the whole function because apply is inline.
        this.warning?.apply {
            if (this.startHour.isNotBlankString() && this.endHour.isNotBlankString()) {
                val startHour = this.startHour!!.split(":")[0].toInt()
                val startMinute = this.startHour!!.split(":")[1].toInt()
                val endHour = this.endHour!!.split(":")[0].toInt()
                val endMinute = this.endHour!!.split(":")[1].toInt()
                val df = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

                // The first ten characters of startDate give the day as dd-MM-yyyy. startHour then
                // sets the hour and minute, and seconds are zeroed.
                val startCalendar = (currentDate.clone() as Calendar).apply {
                    time = df.parse(startDate!!.substring(0, 10))!!
                    set(Calendar.HOUR_OF_DAY, startHour)
                    set(Calendar.MINUTE, startMinute)
                    set(Calendar.SECOND, 0)
                }
                val endCalendar = (currentDate.clone() as Calendar).apply {
                    time = df.parse(endDate!!.substring(0, 10))!!
                    set(Calendar.HOUR_OF_DAY, endHour)
                    set(Calendar.MINUTE, endMinute)
                    set(Calendar.SECOND, 0)
                }
                return (currentDate.isNotBefore(startCalendar) && currentDate.isNotAfter(endCalendar))
            }
        }
    } catch (e: NoSuchElementException) {
        // Treated as outside the maintenance window
    }
    return false
}

fun ConfigurationModel.findActiveDay(screen: String): DayModel? {
    if (maintenance.isEmpty())
        return null
    try {
        val madridCalendar = getMadridCalendar()
        val code = formatDate(madridCalendar)
        // Keeps the first maintenance entry whose screen matches, so later duplicates are ignored.
        // If nothing matches, the function returns null.
        var index = -1
        maintenance.forEachIndexed { i, s ->
            if (index == -1 && s.screen == screen) {
                index = i
            }
        }
        if (index == -1) return null

        maintenance[index].days.forEach { day ->
            val today = day.day.removeAccents()!!.uppercase(Locale.getDefault())
            // A day applies only when its accent-stripped, uppercased name equals today's
            // dd-MM-yyyy code and both times are non-blank.
            if (today == code && !day.start.isBlank() && !day.end.isBlank()) {
                day.start.apply {
                    val startHour = split(":")[0].toInt()
                    val startMinute = split(":")[1].toInt()

                    day.end.apply {
                        val endHour = split(":")[0].toInt()
                        val endMinute = split(":")[1].toInt()
                        val startCalendar = (madridCalendar.clone() as Calendar).apply {
                            set(Calendar.HOUR_OF_DAY, startHour)
                            set(Calendar.MINUTE, startMinute)
                            set(Calendar.SECOND, 0)
                        }
                        val endCalendar = (madridCalendar.clone() as Calendar).apply {
                            set(Calendar.HOUR_OF_DAY, endHour)
                            set(Calendar.MINUTE, endMinute)
                            set(Calendar.SECOND, 0)
                        }

                        // Unlike the maintenance window, both bounds are exclusive here: at
                        // exactly the start or end time the day is not returned.
                        if (madridCalendar.after(startCalendar) && madridCalendar.before(endCalendar))
                            return day
                    }
                }
            }
        }
    } catch (e: NoSuchElementException) {
        // Treated as no active day
    }
    return null
}
fun formatDate(today:Calendar):String{
    val day = today.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH counts from zero, hence the plus one. Single digits get a leading zero, so
    // day 5 with month index 0 gives "05-01-" followed by the year.
    val month = today.get(Calendar.MONTH) + 1
    val year = today.get(Calendar.YEAR).toString()
    val dayName = if (day < 10) "0$day" else day.toString()
    val monthName = if (month < 10) "0$month" else month.toString()
    return StringBuilder().apply {
        append(dayName)
        append("-")
        append(monthName)
        append("-")
        append(year)
    }.toString()
}
