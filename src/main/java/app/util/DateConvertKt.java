/*
 * Converts dates between text patterns with SimpleDateFormat in the device's default locale. It
 * either reparses a string from one pattern to another or formats a Date directly.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateConvertKt {
    public static final String convertDateFormat(String date, String formatIn, String formatOut) {
        try {
            Intrinsics.checkNotNullParameter(formatIn, "formatIn");
            Intrinsics.checkNotNullParameter(formatOut, "formatOut");
            // A new formatter is built on each call. A parse failure leaves as ParseException
            // through sneakyThrow, even though the method declares no checked exception.
            Date parsed = new SimpleDateFormat(formatIn, Locale.getDefault()).parse(date);
            String formatted = new SimpleDateFormat(formatOut, Locale.getDefault()).format(parsed);
            Intrinsics.checkNotNullExpressionValue(formatted, "formatterDate.format(result)");
            return formatted;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final String formatDate(Date date, String pattern) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        String formatted = new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "formatterDate.format(date)");
        return formatted;
    }

    // Rethrows checked exceptions such as ParseException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
