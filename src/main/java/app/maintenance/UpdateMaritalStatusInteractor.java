/*
 * Interactor that sends a marital status code and support information codes to the profile
 * repository as one personal-data update request and returns Unit, discarding the repository's
 * result.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;
import app.model.UpdatePersonalDataRequest;

public final class UpdateMaritalStatusInteractor extends Interactor {
    private final ProfileRepository repository;
    private String maritalStatusCode;
    private String supportInformationCodes;

    public UpdateMaritalStatusInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.maritalStatusCode = "";
        this.supportInformationCodes = "";
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        // A new request is built on each perform from the current fields; without
        // setMaritalStatusData both fields are the empty strings set in the constructor.
        this.repository.updatePersonalData(new UpdatePersonalDataRequest(this.maritalStatusCode, this.supportInformationCodes));
        return Unit.INSTANCE;
    }

    /**
     * Both values must be non-null and are replaced together.
     */
    public final void setMaritalStatusData(String maritalStatusCode, String supportInformationCodes) {
        Intrinsics.checkNotNullParameter(maritalStatusCode, "maritalStatusCode");
        Intrinsics.checkNotNullParameter(supportInformationCodes, "supportInformationCodes");
        this.maritalStatusCode = maritalStatusCode;
        this.supportInformationCodes = supportInformationCodes;
    }
}
