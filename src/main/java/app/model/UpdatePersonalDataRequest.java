/*
 * Sends two codes for a personal data update, marital status and information support, as JSON
 * keyed "EstadoCivil" and "SoporteInformacion". Both are required strings, and the object is
 * compared and hashed by the pair in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpdatePersonalDataRequest {

    @SerializedName("EstadoCivil")
    private final String codeMaritalStatus;

    @SerializedName("SoporteInformacion")
    private final String codeInformationSupport;

    /**
     * The arguments are checked in turn, so a null marital status throws before the second
     * argument is examined.
     */
    public UpdatePersonalDataRequest(String codeMaritalStatus, String codeInformationSupport) {
        Intrinsics.checkNotNullParameter(codeMaritalStatus, "codeMaritalStatus");
        Intrinsics.checkNotNullParameter(codeInformationSupport, "codeInformationSupport");
        this.codeMaritalStatus = codeMaritalStatus;
        this.codeInformationSupport = codeInformationSupport;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdatePersonalDataRequest)) return false;
        UpdatePersonalDataRequest that = (UpdatePersonalDataRequest) other;
        if (!Intrinsics.areEqual(codeMaritalStatus, that.codeMaritalStatus)) return false;
        if (!Intrinsics.areEqual(codeInformationSupport, that.codeInformationSupport)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Swapping the two codes between instances usually changes the hash, because only the
        // first code is multiplied by 31.
        int result = codeMaritalStatus.hashCode();
        result = 31 * result + codeInformationSupport.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UpdatePersonalDataRequest(codeMaritalStatus=" + codeMaritalStatus + ", codeInformationSupport=" + codeInformationSupport + ")";
    }

}
