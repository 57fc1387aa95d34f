/*
 * Pairs a screen identifier with a list of DayModel entries as a serializable value, with
 * equality, hashing and text form over both fields. Both values are checked non-null at
 * construction. The list is stored by reference, so getDays returns the same list the caller
 * passed in.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class MaintenanceModel implements Serializable {

    private final String screen;
    private final List<DayModel> days;

    public MaintenanceModel(String screen, List<DayModel> days) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(days, "days");
        this.screen = screen;
        this.days = days;
    }

    public final List<DayModel> getDays() {
        return this.days;
    }

    public final String getScreen() {
        return this.screen;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MaintenanceModel)) {
            return false;
        }
        MaintenanceModel that = ((MaintenanceModel) o);
        // The Object casts pick the general areEqual overload; the comparison is still ordinary
        // string equality.
        if (!Intrinsics.areEqual((Object) this.screen, (Object) that.screen)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.days, that.days)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = this.screen.hashCode();
        result = 31 * result + this.days.hashCode();
        return result;
    }

    public String toString() {
        return "MaintenanceModel(screen=" + this.screen + ", days=" + this.days + ")";
    }
}
