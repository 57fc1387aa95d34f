/*
 * Wraps an address change as JSON, with an action, an address type and an optional
 * DataDirectionUpdate under "Data". Action and type are required. The data may be null, either
 * passed directly or chosen through the defaults mask of the second constructor.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDirectionDataRequest {

    @SerializedName("Action")
    private final String action;

    @SerializedName("TipoDireccion")
    private final String typeDirection;

    @SerializedName("Data")
    private final DataDirectionUpdate data;

    /**
     * Only action and typeDirection are checked, so null is an accepted value for data.
     */
    public UpdateDirectionDataRequest(String action, String typeDirection, DataDirectionUpdate data) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(typeDirection, "typeDirection");
        this.action = action;
        this.typeDirection = typeDirection;
        this.data = data;
    }

    // Bit 4 of defaults selects the default null for data
    public UpdateDirectionDataRequest(String action, String typeDirection, DataDirectionUpdate data, int defaults, DefaultConstructorMarker marker) {
        // Other bits of defaults are ignored, and marker is never read. For example, defaults 4
        // gives null data whatever was passed, while 0 or 3 keeps the passed data. The null checks
        // on action and type still run in the delegated constructor.
        this(action, typeDirection, (defaults & 4) != 0 ? null : data);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateDirectionDataRequest)) return false;
        UpdateDirectionDataRequest that = (UpdateDirectionDataRequest) other;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (!Intrinsics.areEqual(typeDirection, that.typeDirection)) return false;
        if (!Intrinsics.areEqual(data, that.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result + typeDirection.hashCode();
        // A null data adds 0, so the hash then depends only on action and type.
        return 31 * result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        return "UpdateDirectionDataRequest(action=" + action + ", typeDirection=" + typeDirection + ", data=" + data + ")";
    }

}
