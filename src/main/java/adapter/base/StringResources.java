/*
 * Wraps a Context and turns fixed string resource ids into text for date and empty-field
 * validation errors, file and image alerts, an empty-filters error, and yes/no labels. Callers
 * that hold no Context can then fetch these strings. Each getter reads its resource on every call,
 * so the text follows the context's current configuration. The null check after each lookup throws
 * if getString returns null.
 */
package adapter.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

import org.jetbrains.annotations.NotNull;

public final class StringResources {
    /**
     * Whatever Context is passed is kept for this object's whole lifetime.
     */
    @NotNull
    private final Context context;

    public StringResources(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    @NotNull
    public final String getFromDateError() {
        String string = this.context.getString(R.string.label_query_request_from_date_error);
        // The shortened text here is only the message used if getString returned null; it never
        // affects the returned string.
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…_request_from_date_error)");
        return string;
    }

    @NotNull
    public final String getEndEmptyError() {
        String string = this.context.getString(R.string.error_emptyField_end);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…ing.error_emptyField_end)");
        return string;
    }

    @NotNull
    public final String getStartEmptyError() {
        String string = this.context.getString(R.string.error_emptyField_start);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…g.error_emptyField_start)");
        return string;
    }

    @NotNull
    public final String getFileMaxSizeAlert() {
        String string = this.context.getString(R.string.file_maximum_size_alert);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt….file_maximum_size_alert)");
        return string;
    }

    @NotNull
    public final String getImageFormatError() {
        String string = this.context.getString(R.string.image_format_error);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…tring.image_format_error)");
        return string;
    }

    @NotNull
    public final String getEmptyFiltersError() {
        String string = this.context.getString(R.string.error_empty_filters_employment_search);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…ilters_employment_search)");
        return string;
    }

    /**
     * The no and yes labels follow the same lookup pattern as the error getters and add no logic
     * of their own.
     */
    @NotNull
    public final String getNoLabel() {
        String string = this.context.getString(R.string.label_no);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(R.string.label_no)");
        return string;
    }

    @NotNull
    public final String getYesLabel() {
        String string = this.context.getString(R.string.label_yes);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(R.string.label_yes)");
        return string;
    }

    @NotNull
    public final String getToDateError() {
        String string = this.context.getString(R.string.label_query_request_to_date_error);
        Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getSt…ry_request_to_date_error)");
        return string;
    }
}
