/*
 * Copies codeUser, uniqueCode, fullname and lefttries from a login response's user block into a
 * LoginManagementModel, in that order; the response and getUser() must be non-null.
 */
package app.mapper;

import app.models.LoginManagementModel;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.loginmanagement.LoginManagementResponse;

public final class LoginMapper2 {

    public static final LoginManagementModel toLoginModel(LoginManagementResponse loginManagementResponse) {
        Intrinsics.checkNotNullParameter(loginManagementResponse, "<this>");
        return new LoginManagementModel(loginManagementResponse.getUser().getCodeUser(), loginManagementResponse.getUser().getUniqueCode(), loginManagementResponse.getUser().getFullname(), loginManagementResponse.getUser().getLefttries());
    }
}
