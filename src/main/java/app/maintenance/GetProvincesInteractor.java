/*
 * Interactor that asks the profile repository for provinces of a stored country code and returns
 * the result; setCountryCode should run before perform, otherwise the empty string set in the
 * constructor is sent.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;

public final class GetProvincesInteractor extends Interactor {
    private final ProfileRepository repository;
    private String countryCode;

    public GetProvincesInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.countryCode = "";
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getProvinces(this.countryCode);
    }

    /**
     * Rejects null; the code stays until replaced, so later performs reuse it.
     */
    public final void setCountryCode(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.countryCode = countryCode;
    }
}
