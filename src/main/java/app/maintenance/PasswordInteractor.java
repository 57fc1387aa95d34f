/*
 * Interactor that logs in with a password given through setPassword or, when none is given, with
 * the password the repository keeps, returning the repository's result.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.models.LoginManagementModel;
import repositories.LoginManagementRepository;

public final class PasswordInteractor extends Interactor {
    private final LoginManagementRepository repository;
    private String password;

    public PasswordInteractor(LoginManagementRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.password = "";
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        // A blank password, including the initial empty string or one made only of spaces, selects
        // loginWithSavedPassword.
        return StringsKt.isBlank(this.password) ?this.repository.loginWithSavedPassword() : this.repository.loginWithPassword(this.password);
    }

    public final boolean isPasswordStored() {
        return this.repository.isRemembered();
    }

    /**
     * Rejects null; the value stays for later performs until replaced.
     */
    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }
}
