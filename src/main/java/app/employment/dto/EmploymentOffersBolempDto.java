/*
 * Wraps one boolean that Gson reads from and writes to the "ChangeStatus" JSON key, with value
 * equality on that flag.
 */
package app.employment.dto;

import com.google.gson.annotations.SerializedName;

public final class EmploymentOffersBolempDto {

    @SerializedName("ChangeStatus")
    private final boolean changeStatus;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmploymentOffersBolempDto)) {
            return false;
        }
        return this.changeStatus == ((EmploymentOffersBolempDto) other).changeStatus;
    }

    @Override
    public int hashCode() {
        // True hashes to 1 and false to 0, which matches equals comparing the flag alone.
        return this.changeStatus ? 1 : 0;
    }

    @Override
    public String toString() {
        return "EmploymentOffersBolempDto(changeStatus=" + this.changeStatus + ')';
    }

    public EmploymentOffersBolempDto(boolean changeStatus) {
        this.changeStatus = changeStatus;
    }
}
