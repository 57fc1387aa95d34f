/*
 * Wraps one LoginModel, possibly null, and forwards equality and hashing to it.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class UserData {
    private final LoginModel loginModel;

    public UserData(LoginModel loginModel) {
        this.loginModel = loginModel;
    }

    public final LoginModel getLoginModel() {
        return this.loginModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        return Intrinsics.areEqual(this.loginModel, ((UserData) obj).loginModel);
    }

    /**
     * Returns 0 when no LoginModel is held, otherwise the wrapped model's own hash, so a UserData
     * and its LoginModel hash alike.
     */
    public int hashCode() {
        LoginModel loginModel = this.loginModel;
        if (loginModel == null) {
            return 0;
        }
        return loginModel.hashCode();
    }

    /**
     * Embeds the LoginModel's toString, so all five of its fields appear in the output.
     */
    public String toString() {
        return "UserData(loginModel=" + this.loginModel + ')';
    }
}
