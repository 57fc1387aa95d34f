/*
 * Pairs two non-null strings, hexCode and decCode, as a value compared and hashed over both.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class OnceCardModel {
    /**
     * Declared non-final, yet only the constructor assigns them, so instances behave as immutable.
     */
    private String decCode;
    private String hexCode;

    public OnceCardModel(String hexCode, String decCode) {
        Intrinsics.checkNotNullParameter(hexCode, "hexCode");
        Intrinsics.checkNotNullParameter(decCode, "decCode");
        this.hexCode = hexCode;
        this.decCode = decCode;
    }

    public final String getDecCode() {
        return this.decCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnceCardModel)) {
            return false;
        }
        OnceCardModel onceCardModel = (OnceCardModel) obj;
        return Intrinsics.areEqual(this.hexCode, onceCardModel.hexCode) && Intrinsics.areEqual(this.decCode, onceCardModel.decCode);
    }

    /**
     * hexCode leads: the result is hexCode.hashCode() * 31 + decCode.hashCode(), so swapping the
     * two arguments usually changes the hash and gives an unequal object unless both strings
     * match.
     */
    public int hashCode() {
        return (this.hexCode.hashCode() * 31) + this.decCode.hashCode();
    }

    public String toString() {
        return "OnceCardModel(hexCode=" + this.hexCode + ", decCode=" + this.decCode + ')';
    }
}
