/*
 * Static text helpers: a string-resource fallback for null or blank text, an all-blank check over
 * varargs, and a signed decimal number check.
 */
package ui.text;

import android.content.Context;

import app.util.TextNormalizeKt;

import es.valrelor.clubonce.R;

import kotlin.text.Regex;

public final class PhoneValidator {

    public static final String getDataToShow(String data, Context context) {
        return data != null && TextNormalizeKt.isNotBlankString(data) ? data : context.getString(R.string.label_no_data);
    }

    /**
     * Returns true when none of the params has data.
     *
     * @param params - params to validate
     */
    public static final boolean allNotEmpty(String...params) {
        for (String param : params) {
            if(TextNormalizeKt.isNotBlankString(param)) return false;
        }
        return true;
    }

    public static final boolean isNumeric(String str) {
        // Matches the whole string, so "-12.5" and "7" pass while "1.", ".5" and "+3" fail.
        return new Regex("-?\\d+(\\.\\d+)?").matches(str);
    }
}
