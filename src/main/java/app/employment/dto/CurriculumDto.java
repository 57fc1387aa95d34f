/*
 * Holds two nullable strings that Gson maps to and from the JSON keys "CVFilename" and "CVFile".
 * Both fields are final and are only read by equals, hashCode and toString, so two instances
 * holding the same strings, or both null, compare equal and hash alike.
 */
package app.employment.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurriculumDto {

    @SerializedName("CVFilename")
    private final String curriculumName;

    @SerializedName("CVFile")
    private final String curriculumVitae;

    /**
     * Mask 3 sets both bits, so both fields end up null whatever is passed; a no-argument
     * constructor also lets Gson create the object before filling its fields.
     */
    public CurriculumDto() {
        this(null, null, 3, null);
    }

    public CurriculumDto(String curriculumName, String curriculumVitae) {
        this.curriculumName = curriculumName;
        this.curriculumVitae = curriculumVitae;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter.
    public CurriculumDto(String curriculumName, String curriculumVitae, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : curriculumName, (mask & 2) != 0 ? null : curriculumVitae);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurriculumDto)) {
            return false;
        }
        CurriculumDto curriculumDto = (CurriculumDto) other;
        return Intrinsics.areEqual(this.curriculumName, curriculumDto.curriculumName) && Intrinsics.areEqual(this.curriculumVitae, curriculumDto.curriculumVitae);
    }

    @Override
    public int hashCode() {
        String name = this.curriculumName;
        // A null field adds 0, so ("a", null) hashes to 97 * 31 = 3007, while (null, "a") hashes
        // to 97.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String vitae = this.curriculumVitae;
        return result + (vitae != null ? vitae.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CurriculumDto(curriculumName=" + this.curriculumName + ", curriculumVitae=" + this.curriculumVitae + ')';
    }
}
