/*
 * Wraps a phone change for Gson: an action, a phone type, and optional DataPhoneUpdate details
 * under "Data". Action and type are required. The details may be null directly or through the
 * defaults mask of the second constructor, and when present, equality and hashing also cover the
 * nested object's fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePhoneDataRequest {

    @SerializedName("Action")
    private final String action;

    @SerializedName("TipoTelefono")
    private final String typePhone;

    @SerializedName("Data")
    private final DataPhoneUpdate data;

    /**
     * Only action and typePhone are checked, so a request without details is valid.
     */
    public UpdatePhoneDataRequest(String action, String typePhone, DataPhoneUpdate data) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(typePhone, "typePhone");
        this.action = action;
        this.typePhone = typePhone;
        this.data = data;
    }

    // Bit 4 of defaults selects the default null for data
    public UpdatePhoneDataRequest(String action, String typePhone, DataPhoneUpdate data, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults 4 forces null details, while 0 or 2 keeps what was passed. The
        // marker argument is never read.
        this(action, typePhone, (defaults & 4) != 0 ? null : data);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdatePhoneDataRequest)) return false;
        UpdatePhoneDataRequest that = (UpdatePhoneDataRequest) other;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (!Intrinsics.areEqual(typePhone, that.typePhone)) return false;
        if (!Intrinsics.areEqual(data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result + typePhone.hashCode();
        // Null details add 0, and otherwise the nested DataPhoneUpdate hash feeds in, so the
        // result changes whenever any phone field changes.
        return 31 * result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "UpdatePhoneDataRequest(action=" + action + ", typePhone=" + typePhone + ", data=" + data + ")";
    }

}
