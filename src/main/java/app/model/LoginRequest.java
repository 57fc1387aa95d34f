/*
 * Carries a username and password for Gson under the keys "username" and "password", with both
 * required and the pair forming the object's identity. It has no getters, so its values leave the
 * object only through serialization, equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    /**
     * A null argument throws before any field is set, so a constructed instance always holds two
     * non-null strings.
     */
    public LoginRequest(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginRequest)) return false;
        LoginRequest that = (LoginRequest) other;
        if (!Intrinsics.areEqual(username, that.username)) return false;
        if (!Intrinsics.areEqual(password, that.password)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = username.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LoginRequest(username=" + username + ", password=" + password + ")";
    }

}
