/*
 * Pairs a date string with an EmailUpdateResult, and both may be null. Only the date has a getter;
 * the error is reached only through equals, hashCode and toString, which compare both fields with
 * null-safe equality.
 */
package app.employment.dto;

import result.EmailUpdateResult;
import kotlin.jvm.internal.Intrinsics;

public final class DateUpdateCVDto {
    private final String date;
    private final EmailUpdateResult error;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateUpdateCVDto)) {
            return false;
        }
        DateUpdateCVDto dateUpdateCVDto = (DateUpdateCVDto) other;
        return Intrinsics.areEqual(this.date, dateUpdateCVDto.date) && Intrinsics.areEqual(this.error, dateUpdateCVDto.error);
    }

    @Override
    public int hashCode() {
        String date = this.date;
        // Each null field adds 0, so an instance with both fields null hashes to 0 and equals any
        // other instance that has both fields null.
        int result = (date == null ? 0 : date.hashCode()) * 31;
        EmailUpdateResult emailUpdateResult = this.error;
        return result + (emailUpdateResult != null ? emailUpdateResult.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DateUpdateCVDto(date=" + this.date + ", error=" + this.error + ')';
    }

    public DateUpdateCVDto(String date, EmailUpdateResult error) {
        this.date = date;
        this.error = error;
    }

    public final String getDate() {
        return this.date;
    }
}
