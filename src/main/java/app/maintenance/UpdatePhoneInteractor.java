/*
 * Interactor that sends a stored phone update request to the profile repository and returns its
 * result; setUpdatePhoneDataRequest must run before perform, as the request has no default.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;
import app.model.UpdatePhoneDataRequest;

public final class UpdatePhoneInteractor extends Interactor {
    private final ProfileRepository repository;
    private UpdatePhoneDataRequest updatePhoneDataRequest;

    public UpdatePhoneInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        ProfileRepository repository = this.repository;
        UpdatePhoneDataRequest updatePhoneDataRequest = this.updatePhoneDataRequest;
        // An unset request throws Kotlin's uninitialized-property exception naming the field, so
        // updatePhone never receives null; the null assignment after it is never reached.
        if (updatePhoneDataRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updatePhoneDataRequest");
            updatePhoneDataRequest = null;
        }
        return repository.updatePhone(updatePhoneDataRequest);
    }

    /**
     * Rejects null; the request is kept and reused by every later perform until replaced.
     */
    public final void setUpdatePhoneDataRequest(UpdatePhoneDataRequest updatePhoneDataRequest) {
        Intrinsics.checkNotNullParameter(updatePhoneDataRequest, "updatePhoneDataRequest");
        this.updatePhoneDataRequest = updatePhoneDataRequest;
    }
}
