/*
 * Pairs a non-null fullname with a non-null barcode as an immutable value, both exposed by
 * getters.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class Passbook {
    private final String barcode;
    private final String fullname;

    /**
     * Argument order is fullname then barcode, the same order equals, hashCode and toString use.
     */
    public Passbook(String fullname, String barcode) {
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.fullname = fullname;
        this.barcode = barcode;
    }

    public final String getBarcode() {
        return this.barcode;
    }

    public final String getFullname() {
        return this.fullname;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Passbook)) {
            return false;
        }
        Passbook passbook = (Passbook) obj;
        return Intrinsics.areEqual(this.fullname, passbook.fullname) && Intrinsics.areEqual(this.barcode, passbook.barcode);
    }

    /**
     * For fullname f and barcode b the hash is f.hashCode() * 31 + b.hashCode(); two instances
     * with the same barcode but different names are unequal.
     */
    public int hashCode() {
        return (this.fullname.hashCode() * 31) + this.barcode.hashCode();
    }

    public String toString() {
        return "Passbook(fullname=" + this.fullname + ", barcode=" + this.barcode + ')';
    }
}
