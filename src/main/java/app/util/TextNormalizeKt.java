package app.util;

import java.text.Normalizer;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TextNormalizeKt {
    public static final String removeAccents(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        String temp = Normalizer.normalize(text, Normalizer.Form.NFD);
        // After NFD splits letters from accents, removing combining marks turns "á" into "a".
        Regex regex = new Regex("\\p{InCombiningDiacriticalMarks}+");
        Intrinsics.checkNotNullExpressionValue(temp, "temp");
        return regex.replace(temp, "");
    }

    /**
     * True only for non-null text containing a non-whitespace character; "" and "  " give false.
     */
    public static final boolean isNotBlankString(String text) {
        boolean blank = true;
        if (!(text == null || text.length() == 0) && !StringsKt.isBlank(text)) {
            blank = false;
        }
        return !blank;
    }
}
