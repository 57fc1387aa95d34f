/*
 * Holds two nullable strings that Gson maps to and from the JSON keys "CodOferta" and "CodPuesto".
 * Equality, hashing and toString cover both fields, and there are no getters.
 */
package app.employment.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeDto {

    @SerializedName("CodOferta")
    private final String codOffer;

    @SerializedName("CodPuesto")
    private final String codPosition;

    /**
     * Mask 3 sets both bits, so both fields are null; the no-argument form also lets Gson create
     * the object before filling its fields.
     */
    public SubscribeDto() {
        this(null, null, 3, null);
    }

    public SubscribeDto(String codOffer, String codPosition) {
        this.codOffer = codOffer;
        this.codPosition = codPosition;
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter.
    public SubscribeDto(String codOffer, String codPosition, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : codOffer, (mask & 2) != 0 ? null : codPosition);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscribeDto)) {
            return false;
        }
        SubscribeDto subscribeDto = (SubscribeDto) other;
        return Intrinsics.areEqual(this.codOffer, subscribeDto.codOffer) && Intrinsics.areEqual(this.codPosition, subscribeDto.codPosition);
    }

    @Override
    public int hashCode() {
        String offer = this.codOffer;
        // A null field adds 0. Example: ("a", "b") hashes to 97 * 31 + 98 = 3105, and (null, "b")
        // hashes to 98.
        int result = (offer == null ? 0 : offer.hashCode()) * 31;
        String position = this.codPosition;
        return result + (position != null ? position.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscribeDto(codOffer=" + this.codOffer + ", codPosition=" + this.codPosition + ')';
    }
}
