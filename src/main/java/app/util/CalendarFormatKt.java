package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarFormatKt {
    /**
     * Uses the device locale, so digits may not be ASCII on some locales; the pattern itself is
     * fixed.
     */
    public static final String toDefaultDateString(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        String formatted = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"dd/MM/…etDefault()).format(time)");
        return formatted;
    }

    public static final String formatCalendar(Calendar calendar, String pattern) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        String formatted = null;
        // A null pattern falls back to dd/MM/yyyy; an invalid pattern still throws
        // IllegalArgumentException.
        if (pattern != null) {
            formatted = new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
        }
        return formatted == null ? new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime()) : formatted;
    }

    /**
     * Inclusive comparison on instants, so equal times return true; time zones do not matter.
     */
    public static final boolean isNotBefore(Calendar thisCalendar, Calendar calendar) {
        Intrinsics.checkNotNullParameter(thisCalendar, "<this>");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        return thisCalendar.getTimeInMillis() >= calendar.getTimeInMillis();
    }

    /**
     * Inclusive counterpart of isNotBefore: equal instants return true.
     */
    public static final boolean isNotAfter(Calendar thisCalendar, Calendar calendar) {
        Intrinsics.checkNotNullParameter(thisCalendar, "<this>");
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        return thisCalendar.getTimeInMillis() <= calendar.getTimeInMillis();
    }
}
