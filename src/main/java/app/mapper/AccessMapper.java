/*
 * Copies the granted value and message of an access-management response into an
 * AccessManagementModel; a null response fails the Kotlin not-null parameter check.
 */
package app.mapper;

import app.models.AccessManagementModel;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.accessmanagement.AccessManagementResponse;

public final class AccessMapper {

    public static final AccessManagementModel toAccessModel(AccessManagementResponse accessManagementResponse) {
        Intrinsics.checkNotNullParameter(accessManagementResponse, "<this>");
        return new AccessManagementModel(accessManagementResponse.getGranted(), accessManagementResponse.getMsg());
    }
}
