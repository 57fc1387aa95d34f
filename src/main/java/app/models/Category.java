/*
 * Describes a coded, named entry that can nest further entries of the same type, filled from JSON
 * by Gson through the annotated keys, with an enabled flag that stays mutable after construction.
 */
package app.models;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Category {
    @SerializedName("code")
    private String code;
    /**
     * Carries no annotation, so Gson matches it by its field name; it is the only field with a
     * setter.
     */
    private boolean enabled;
    @SerializedName("name")
    private String name;
    @SerializedName("subtypes")
    private List<? extends Category> subtypes;

    /**
     * Mask 15 sets all four bits, so every argument takes its default: empty code and name, a
     * fresh empty list and enabled false.
     */
    public Category() {
        this((String) null, (String) null, (List) null, false, 15, (DefaultConstructorMarker) null);
    }

    public Category(String code, String name, List<? extends Category> subtypes, boolean enabled) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subtypes, "subtypes");
        this.code = code;
        this.name = name;
        this.subtypes = subtypes;
        this.enabled = enabled;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Category(String code, String name, List list, boolean enabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is code, 2 name, 4 subtypes, 8 enabled; mask 5, for example, gives an empty code
        // and a new list but keeps the passed name and flag.
        this((mask & 1) != 0 ? "" : code, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? new ArrayList() : list, (mask & 8) != 0 ? false : enabled);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns only the name; equals and hashCode are not overridden, so two instances with the
     * same fields stay distinct.
     */
    public String toString() {
        return this.name;
    }
}
