package app.util;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class MadridTimeKt {
    /**
     * Returns a new Calendar at the current instant in Europe/Madrid; each call is independent.
     */
    public static final Calendar getMadridCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"));
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(TimeZone.getTimeZone(\"Europe/Madrid\"))");
        return calendar;
    }
}
