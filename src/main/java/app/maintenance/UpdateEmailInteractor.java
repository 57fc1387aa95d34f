/*
 * Interactor that sends a stored email update request to the profile repository and returns its
 * result; setUpdateEmailDataRequest must run before perform, as the request has no default.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;
import app.model.UpdateEmailDataRequest;

public final class UpdateEmailInteractor extends Interactor {
    private final ProfileRepository repository;
    private UpdateEmailDataRequest updateEmailDataRequest;

    public UpdateEmailInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        ProfileRepository repository = this.repository;
        UpdateEmailDataRequest updateEmailDataRequest = this.updateEmailDataRequest;
        // An unset request throws Kotlin's uninitialized-property exception naming the field, so
        // updateEmail never receives null; the null assignment after it is never reached.
        if (updateEmailDataRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateEmailDataRequest");
            updateEmailDataRequest = null;
        }
        return repository.updateEmail(updateEmailDataRequest);
    }

    /**
     * Rejects null; the request is kept and reused by every later perform until replaced.
     */
    public final void setUpdateEmailDataRequest(UpdateEmailDataRequest updateEmailDataRequest) {
        Intrinsics.checkNotNullParameter(updateEmailDataRequest, "updateEmailDataRequest");
        this.updateEmailDataRequest = updateEmailDataRequest;
    }
}
