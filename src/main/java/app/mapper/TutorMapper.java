/*
 * Converts a tutor response into a TutorDataModel by copying nine tutor fields and turning each
 * null into an empty string.
 */
package app.mapper;

import es.valrelor.club.data.api.response.tutor.TutorResponse;
import es.valrelor.club.domain.model.TutorDataModel;

public final class TutorMapper {
    public static final TutorDataModel toTutorDataModel(TutorResponse response) {
        // getTutorData is read once per field, so it must be non-null. The arguments match the
        // constructor's order, so, for example, a missing relationship yields an empty
        // relationship in the model.
        return new TutorDataModel(response.getTutorData().getNameTutor() != null ? response.getTutorData().getNameTutor() : "", response.getTutorData().getFirstNameTutor() != null ? response.getTutorData().getFirstNameTutor() : "", response.getTutorData().getLastNameTutor() != null ? response.getTutorData().getLastNameTutor() : "", response.getTutorData().getTypeDocumentTutor() != null ? response.getTutorData().getTypeDocumentTutor() : "", response.getTutorData().getNifTutor() != null ? response.getTutorData().getNifTutor() : "", response.getTutorData().getDocumentFamilyTutor() != null ? response.getTutorData().getDocumentFamilyTutor() : "", response.getTutorData().getRelationship() != null ? response.getTutorData().getRelationship() : "", response.getTutorData().getPhoneTutor() != null ? response.getTutorData().getPhoneTutor() : "", response.getTutorData().getTypeUserTutor() != null ? response.getTutorData().getTypeUserTutor() : "");
    }
}
