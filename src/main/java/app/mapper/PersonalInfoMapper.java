/*
 * Turns a personal-info response into a UserDataModel by copying fifteen user-data fields in a
 * fixed order and replacing each null field with an empty string.
 */
package app.mapper;

import es.valrelor.club.data.api.response.personalinfo.PersonalInfoResponse;
import es.valrelor.club.domain.model.UserDataModel;

public final class PersonalInfoMapper {
    public static final UserDataModel toUserDataModel(PersonalInfoResponse response) {
        // getUserData is read again for every field, so it must be non-null; only the individual
        // fields may be null. The arguments follow the constructor's order, from name, middle name
        // and last name through to notification direction, so a new field must be inserted at its
        // matching position. For example, a response with no birthdate yields a model whose
        // birthdate is an empty string.
        return new UserDataModel(response.getUserData().getName() != null ? response.getUserData().getName() : "", response.getUserData().getMiddleName() != null ? response.getUserData().getMiddleName() : "", response.getUserData().getLastName() != null ? response.getUserData().getLastName() : "", response.getUserData().getTypeDocument() != null ? response.getUserData().getTypeDocument() : "", response.getUserData().getNif() != null ? response.getUserData().getNif() : "", response.getUserData().getSex() != null ? response.getUserData().getSex() : "", response.getUserData().getMaritalStatus() != null ? response.getUserData().getMaritalStatus() : "", response.getUserData().getBirthdate() != null ? response.getUserData().getBirthdate() : "", response.getUserData().getNacionality() != null ? response.getUserData().getNacionality() : "", response.getUserData().getCountry() != null ? response.getUserData().getCountry() : "", response.getUserData().getProvince() != null ? response.getUserData().getProvince() : "", response.getUserData().getPopulation() != null ? response.getUserData().getPopulation() : "", response.getUserData().getIdioms() != null ? response.getUserData().getIdioms() : "", response.getUserData().getInfoSupport() != null ? response.getUserData().getInfoSupport() : "", response.getUserData().getDirectionNotification() != null ? response.getUserData().getDirectionNotification() : "");
    }
}
