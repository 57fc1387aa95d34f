/*
 * Wraps an email change for Gson, with an action, a type written under "TipoCorreo", and an
 * optional email address. Action and type must be non-null. The email may be null, set directly or
 * through the defaults mask of the second constructor, and equality and hashing treat null as a
 * value of its own.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateEmailDataRequest {

    @SerializedName("Action")
    private final String action;

    @SerializedName("TipoCorreo")
    private final String typePhone;

    @SerializedName("Email")
    private final String email;

    /**
     * The JSON key comes from the annotation, not the field name, so renaming a field does not
     * change the output. The email is left unchecked and may be null.
     */
    public UpdateEmailDataRequest(String action, String typePhone, String email) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(typePhone, "typePhone");
        this.action = action;
        this.typePhone = typePhone;
        this.email = email;
    }

    // Bit 4 of defaults selects the default null for email
    public UpdateEmailDataRequest(String action, String typePhone, String email, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults 4 or 5 drops the email to null, while 0 keeps it. The null checks
        // on action and type still apply.
        this(action, typePhone, (defaults & 4) != 0 ? null : email);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateEmailDataRequest)) return false;
        UpdateEmailDataRequest that = (UpdateEmailDataRequest) other;
        if (!Intrinsics.areEqual(action, that.action)) return false;
        if (!Intrinsics.areEqual(typePhone, that.typePhone)) return false;
        if (!Intrinsics.areEqual(email, that.email)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result + typePhone.hashCode();
        // A null email adds 0, so two requests that differ only by a null versus a present email
        // usually hash apart.
        return 31 * result + (email == null ? 0 : email.hashCode());
    }

    @Override
    public String toString() {
        return "UpdateEmailDataRequest(action=" + action + ", typePhone=" + typePhone + ", email=" + email + ")";
    }

}
