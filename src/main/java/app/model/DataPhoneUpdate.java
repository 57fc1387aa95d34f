/*
 * Holds a phone number, an extension and observations as the "Data" object of an
 * UpdatePhoneDataRequest, keyed for Gson. All three fields are optional, and equals and hashCode
 * handle null for each of them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataPhoneUpdate {

    @SerializedName("Telefono")
    private final String phone;

    @SerializedName("Extension")
    private final String extension;

    @SerializedName("Observaciones")
    private final String observations;

    /**
     * No argument is checked, so a caller may leave any part null, for example the extension.
     */
    public DataPhoneUpdate(String phone, String extension, String observations) {
        this.phone = phone;
        this.extension = extension;
        this.observations = observations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPhoneUpdate)) return false;
        DataPhoneUpdate that = (DataPhoneUpdate) other;
        if (!Intrinsics.areEqual(phone, that.phone)) return false;
        if (!Intrinsics.areEqual(extension, that.extension)) return false;
        if (!Intrinsics.areEqual(observations, that.observations)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, with only extension set to "1": phone adds 0, then (0 * 31 + 49) * 31 + 0
        // gives 1519.
        int result = phone == null ? 0 : phone.hashCode();
        result = 31 * result + (extension == null ? 0 : extension.hashCode());
        result = 31 * result + (observations == null ? 0 : observations.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DataPhoneUpdate(phone=" + phone + ", extension=" + extension + ", observations=" + observations + ")";
    }

}
