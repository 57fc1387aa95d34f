package app.mapper;

import app.models.AccessManagementModel;
import c9.i_2;
import es.valrelor.club.data.api.response.accessmanagement.AccessManagementResponse;

public final class AccessMapper {

    public static final AccessManagementModel toAccessModel(AccessManagementResponse accessManagementResponse) {
        // Granted flag and message are passed through unchanged.
        i_2.e(accessManagementResponse, "<this>");
        return new AccessManagementModel(accessManagementResponse.getGranted(), accessManagementResponse.getMsg());
    }
}
