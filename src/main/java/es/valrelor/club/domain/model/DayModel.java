/*
 * Serializable value for one day: the day, a start and an end, plus an alert title and an alert
 * message, all as strings. Equality, hashing and text form use all five values in declaration
 * order.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DayModel implements Serializable {
    private final String alertMessage;
    private final String alertTitle;
    private final String day;
    private final String end;
    private final String start;

    /**
     * Every argument must be non-null, and they are stored unchanged. Nothing here parses start or
     * end or checks that start comes before end.
     */
    public DayModel(String str, String str2, String str3, String str4, String str5) {
        Intrinsics.checkNotNullParameter(str, "day");
        Intrinsics.checkNotNullParameter(str2, "start");
        Intrinsics.checkNotNullParameter(str3, "end");
        Intrinsics.checkNotNullParameter(str4, "alertTitle");
        Intrinsics.checkNotNullParameter(str5, "alertMessage");
        this.day = str;
        this.start = str2;
        this.end = str3;
        this.alertTitle = str4;
        this.alertMessage = str5;
    }

    public final String getAlertMessage() {
        return this.alertMessage;
    }

    public final String getAlertTitle() {
        return this.alertTitle;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getEnd() {
        return this.end;
    }

    public final String getStart() {
        return this.start;
    }

    /**
     * Two days are equal only when all five strings match, so the same day with a different alert
     * text counts as a different value.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayModel)) {
            return false;
        }
        DayModel model = (DayModel) obj;
        if (!Intrinsics.areEqual(this.day, model.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.start, model.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, model.end)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertTitle, model.alertTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alertMessage, model.alertMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Folds day, start, end, alertTitle and alertMessage with the multiplier 31. The multiplier
     * makes the field order matter, so swapping start and end gives a different hash.
     */
    public int hashCode() {
        return (((((((this.day.hashCode() * 31) + this.start.hashCode()) * 31) + this.end.hashCode()) * 31) + this.alertTitle.hashCode()) * 31) + this.alertMessage.hashCode();
    }

    public String toString() {
        return "DayModel(day=" + this.day + ", start=" + this.start + ", end=" + this.end + ", alertTitle=" + this.alertTitle + ", alertMessage=" + this.alertMessage + ')';
    }
}
