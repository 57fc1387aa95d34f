/*
 * Interactor that asks the profile repository for municipalities of a stored province code and
 * returns the result; setProvinceCode should run before perform, otherwise the empty string set in
 * the constructor is sent.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import repositories.ProfileRepository;

public final class GetMunicipalitiesInteractor extends Interactor {
    private final ProfileRepository repository;
    private String provinceCode;

    public GetMunicipalitiesInteractor(ProfileRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.provinceCode = "";
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        return this.repository.getMunicipalities(this.provinceCode);
    }

    /**
     * Rejects null; the code is kept until replaced, so later performs reuse it.
     */
    public final void setProvinceCode(String provinceCode) {
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        this.provinceCode = provinceCode;
    }
}
