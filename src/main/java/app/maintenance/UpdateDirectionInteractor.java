/*
 * Interactor that sends a stored direction update request to the profile repository and returns
 * its result; setUpdateDirectionDataRequest must run before perform, as the request has no
 * default.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;
import app.model.UpdateDirectionDataRequest;

public final class UpdateDirectionInteractor extends Interactor {
    private final ProfileRepository repository;
    private UpdateDirectionDataRequest updateDirectionDataRequest;

    public UpdateDirectionInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        ProfileRepository repository = this.repository;
        UpdateDirectionDataRequest updateDirectionDataRequest = this.updateDirectionDataRequest;
        // An unset request throws Kotlin's uninitialized-property exception naming the field, so
        // updateDirection never receives null; the null assignment after it is never reached.
        if (updateDirectionDataRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateDirectionDataRequest");
            updateDirectionDataRequest = null;
        }
        return repository.updateDirection(updateDirectionDataRequest);
    }

    /**
     * Rejects null; the request is kept and reused by every later perform until replaced.
     */
    public final void setUpdateDirectionDataRequest(UpdateDirectionDataRequest updateDirectionDataRequest) {
        Intrinsics.checkNotNullParameter(updateDirectionDataRequest, "updateDirectionDataRequest");
        this.updateDirectionDataRequest = updateDirectionDataRequest;
    }
}
