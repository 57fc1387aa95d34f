/*
 * Carries a username and password under the JSON keys "username" and "password", and both are
 * required. It has the same shape as LoginRequest, but the two are separate types, so an instance
 * of one never equals an instance of the other.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginManagementRequest {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    public LoginManagementRequest(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }

    /**
     * Only the password has a getter. The username leaves the object only through serialization,
     * equals, hashCode or toString.
     */
    public final String getPassword() {
        return this.password;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoginManagementRequest)) return false;
        LoginManagementRequest that = (LoginManagementRequest) other;
        if (!Intrinsics.areEqual(username, that.username)) return false;
        if (!Intrinsics.areEqual(password, that.password)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Both fields are non-null from the constructor, so hashing needs no guards.
        int result = username.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "LoginManagementRequest(username=" + username + ", password=" + password + ")";
    }

}
