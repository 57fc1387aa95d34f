/*
 * Holds a yes/no outcome together with a non-null message, compared and hashed by value over both
 * fields, so equal outcomes collapse in sets and map keys.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class AccessManagementModel {
    private boolean granted;
    private String message;

    /**
     * A null message is rejected by throwing before any field is set; both fields are assigned
     * only here, as no setter follows.
     */
    public AccessManagementModel(boolean granted, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.granted = granted;
        this.message = msg;
    }

    public final boolean getGranted() {
        return granted;
    }

    public final String getMessage() {
        return message;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessManagementModel)) {
            return false;
        }
        AccessManagementModel accessManagementModel = (AccessManagementModel) obj;
        return this.granted == accessManagementModel.granted && Intrinsics.areEqual(this.message, accessManagementModel.message);
    }

    /**
     * The flag contributes 1 for true and 0 for false, so granted with message m hashes to 31 +
     * m.hashCode(), while denied gives just m.hashCode().
     */
    public int hashCode() {
        boolean isGranted = this.granted;
        int grantedHash = 1;
        if (!isGranted) {
            grantedHash = 0;
        }
        return (grantedHash * 31) + this.message.hashCode();
    }

    public String toString() {
        return "AccessManagementModel(granted=" + this.granted + ", msg=" + this.message + ')';
    }
}
