/*
 * Holds four non-null strings as an immutable value; only codeUser and uniqueCode have getters,
 * while fullname and lefttries appear in equals, hashCode and toString alone.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class LoginManagementModel {
    private final String codeUser;
    private final String fullname;
    /**
     * Kept as a String, so comparisons on it are textual: "3" and "03" make unequal instances.
     */
    private final String lefttries;
    private final String uniqueCode;

    /**
     * Fields are declared in another order than these parameters; equals, hashCode and toString
     * follow the parameter order codeUser, uniqueCode, fullname, lefttries.
     */
    public LoginManagementModel(String codeUser, String uniqueCode, String fullname, String lefttries) {
        Intrinsics.checkNotNullParameter(codeUser, "codeUser");
        Intrinsics.checkNotNullParameter(uniqueCode, "uniqueCode");
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(lefttries, "lefttries");
        this.codeUser = codeUser;
        this.uniqueCode = uniqueCode;
        this.fullname = fullname;
        this.lefttries = lefttries;
    }

    public final String getCodeUser() {
        return this.codeUser;
    }

    public final String getUniqueCode() {
        return this.uniqueCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginManagementModel)) {
            return false;
        }
        LoginManagementModel loginManagementModel = (LoginManagementModel) obj;
        return Intrinsics.areEqual(this.codeUser, loginManagementModel.codeUser) && Intrinsics.areEqual(this.uniqueCode, loginManagementModel.uniqueCode) && Intrinsics.areEqual(this.fullname, loginManagementModel.fullname) && Intrinsics.areEqual(this.lefttries, loginManagementModel.lefttries);
    }

    /**
     * Folds the hashes as ((c * 31 + u) * 31 + f) * 31 + l, each letter being one field's hash in
     * parameter order; int overflow wraps.
     */
    public int hashCode() {
        return (((((this.codeUser.hashCode() * 31) + this.uniqueCode.hashCode()) * 31) + this.fullname.hashCode()) * 31) + this.lefttries.hashCode();
    }

    public String toString() {
        return "LoginManagementModel(codeUser=" + this.codeUser + ", uniqueCode=" + this.uniqueCode + ", fullname=" + this.fullname + ", lefttries=" + this.lefttries + ')';
    }
}
