/*
 * Holds five non-null strings as one immutable value, the one UserData wraps. Only fullname and
 * uniqueCode are readable through getters, while the other three take part solely in equality,
 * hashing and text output.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class LoginModel {
    private final String affiliateCode;
    private final String dni;
    private final String fullname;
    private final String lefttries;
    private final String uniqueCode;

    /**
     * Parameters are null-checked in order, so the first null among them throws with that
     * parameter's name.
     */
    public LoginModel(String affiliateCode, String uniqueCode, String fullname, String dni, String lefttries) {
        Intrinsics.checkNotNullParameter(affiliateCode, "affiliateCode");
        Intrinsics.checkNotNullParameter(uniqueCode, "uniqueCode");
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(dni, "dni");
        Intrinsics.checkNotNullParameter(lefttries, "lefttries");
        this.affiliateCode = affiliateCode;
        this.uniqueCode = uniqueCode;
        this.fullname = fullname;
        this.dni = dni;
        this.lefttries = lefttries;
    }

    public final String getFullname() {
        return this.fullname;
    }

    public final String getUniqueCode() {
        return this.uniqueCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginModel)) {
            return false;
        }
        LoginModel loginModel = (LoginModel) obj;
        return Intrinsics.areEqual(this.affiliateCode, loginModel.affiliateCode) && Intrinsics.areEqual(this.uniqueCode, loginModel.uniqueCode) && Intrinsics.areEqual(this.fullname, loginModel.fullname) && Intrinsics.areEqual(this.dni, loginModel.dni) && Intrinsics.areEqual(this.lefttries, loginModel.lefttries);
    }

    /**
     * Same 31-based fold over the five fields in parameter order, affiliateCode first and
     * lefttries last; it relies on the constructor's checks, since a null field would throw here.
     */
    public int hashCode() {
        return (((((((this.affiliateCode.hashCode() * 31) + this.uniqueCode.hashCode()) * 31) + this.fullname.hashCode()) * 31) + this.dni.hashCode()) * 31) + this.lefttries.hashCode();
    }

    /**
     * Prints every field, dni included, so logging an instance writes all five values.
     */
    public String toString() {
        return "LoginModel(affiliateCode=" + this.affiliateCode + ", uniqueCode=" + this.uniqueCode + ", fullname=" + this.fullname + ", dni=" + this.dni + ", lefttries=" + this.lefttries + ')';
    }
}
