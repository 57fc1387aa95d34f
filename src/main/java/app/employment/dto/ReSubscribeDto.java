/*
 * Wraps one nullable string that Gson maps to and from the JSON key "NumDemanda", with null-safe
 * value equality.
 */
package app.employment.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReSubscribeDto {

    @SerializedName("NumDemanda")
    private final String numDemanda;

    /**
     * Mask 1 selects the default for the only parameter, so this constructor always stores null.
     */
    public ReSubscribeDto() {
        this(null, 1, null);
    }

    public ReSubscribeDto(String numDemanda) {
        this.numDemanda = numDemanda;
    }

    // Default-arguments constructor: bit 1 in mask makes numDemanda default to null.
    public ReSubscribeDto(String numDemanda, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : numDemanda);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ReSubscribeDto) && Intrinsics.areEqual(this.numDemanda, ((ReSubscribeDto) other).numDemanda);
    }

    @Override
    public int hashCode() {
        String numDemanda = this.numDemanda;
        // Null hashes to 0, which keeps hashCode consistent with equals, where two null values
        // count as equal.
        if (numDemanda == null) {
            return 0;
        }
        return numDemanda.hashCode();
    }

    @Override
    public String toString() {
        return "ReSubscribeDto(numDemanda=" + this.numDemanda + ')';
    }
}
