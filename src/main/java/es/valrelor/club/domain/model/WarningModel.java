/*
 * Carries a warning message plus an optional time window given as separate start and end date and
 * hour strings. Only the message is required; any of the four window parts may be null. equals,
 * hashCode and toString all cope with those nulls, so a warning with no window is still a usable,
 * serializable value.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WarningModel implements Serializable {
    private final String message;

    /**
     * May be null; nothing here checks that start precedes end or that a date comes with its hour.
     */
    private final String startDate;

    private final String startHour;

    private final String endDate;

    private final String endHour;

    public WarningModel(String message, String startDate, String startHour, String endDate, String endHour) {
        // Only the message is checked; the four window arguments are stored as given, null
        // included.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.startDate = startDate;
        this.startHour = startHour;
        this.endDate = endDate;
        this.endHour = endHour;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getEndHour() {
        return this.endHour;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getStartHour() {
        return this.startHour;
    }

    /**
     * areEqual treats two nulls as equal, so two warnings that both lack an end date still match
     * when every other part matches.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WarningModel)) return false;
        WarningModel warningModel = (WarningModel)other;
        if (!Intrinsics.areEqual(this.message, warningModel.message))
            return false;
        if (!Intrinsics.areEqual(this.startDate, warningModel.startDate))
            return false;
        if (!Intrinsics.areEqual(this.startHour, warningModel.startHour))
            return false;
        if (!Intrinsics.areEqual(this.endDate, warningModel.endDate))
            return false;
        return Intrinsics.areEqual(this.endHour, warningModel.endHour);
    }

    public int hashCode() {
        // Null-tolerant form of the 31-based fold, where a null part adds 0. For message "A" (hash
        // 65) with all four parts null: 65*31 = 2015, then 62465, 1936415 and 60028865, which is
        // 65*31^4.
        int hash = this.message.hashCode() * 31;
        String value = this.startDate;
        int result = (hash + ((value == null) ? 0 : value.hashCode())) * 31;
        value = this.startHour;
        result = (result + ((value == null) ? 0 : value.hashCode())) * 31;
        value = this.endDate;
        result = (result + ((value == null) ? 0 : value.hashCode())) * 31;
        value = this.endHour;
        return result + ((value == null) ? 0 : value.hashCode());
    }

    public String toString() {
        // Missing parts print as the text null, for example "startDate=null".
        String message = this.message, startDate = this.startDate, startHour = this.startHour, endDate = this.endDate, endHour = this.endHour;
        return "WarningModel(message=" + message + ", startDate=" + startDate + ", startHour=" + startHour + ", endDate=" + endDate + ", endHour=" + endHour + ")";
    }
}
