/*
 * Interactor that adds a passbook to the passbook repository and returns the repository's result
 * unchanged; the passbook must be set through setPassbook or storePassbook before perform.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.models.Passbook;
import repositories.PassbookRepository;

public final class PassbookInteractor extends Interactor {
    public Passbook passbook;
    private final PassbookRepository repository;

    public PassbookInteractor(PassbookRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Object perform(Continuation<Object> continuation) {
        return this.repository.addPassbook(getPassbook());
    }

    /**
     * Throws Kotlin's uninitialized-property exception naming passbook when none was set, so
     * perform fails before reaching the repository; the return null after it is never reached.
     */
    public final Passbook getPassbook() {
        Passbook passbook = this.passbook;
        if (passbook != null) {
            return passbook;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passbook");
        return null;
    }

    public final void setPassbook(Passbook passbook) {
        Intrinsics.checkNotNullParameter(passbook, "passbook");
        storePassbook(passbook);
    }

    /**
     * Assigns the same public field that setPassbook fills, after its own null check.
     */
    public final void storePassbook(Passbook passbook) {
        Intrinsics.checkNotNullParameter(passbook, "<set-?>");
        this.passbook = passbook;
    }
}
