/*
 * Immutable, serializable pair of an int hint and a non-null string value that compares by content
 * rather than identity.
 */
package es.valrelor.club.presentation.common;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DataItem implements Serializable {
    private final int hint;
    private final String value;

    public DataItem(int hint, String value) {
        // A null value throws here before any field is set, which lets hashCode call
        // value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(value, "value");
        this.hint = hint;
        this.value = value;
    }

    public final int getHint() {
        return this.hint;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataItem)) {
            return false;
        }
        DataItem dataItem = (DataItem) obj;
        return this.hint == dataItem.hint && Intrinsics.areEqual(this.value, dataItem.value);
    }

    public int hashCode() {
        // For example, hint 2 with value "a" gives 2 * 31 + 97 = 159.
        return (this.hint * 31) + this.value.hashCode();
    }

    public String toString() {
        return "DataItem(hint=" + this.hint + ", value=" + this.value + ')';
    }
}
