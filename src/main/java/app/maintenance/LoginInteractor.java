/*
 * Interactor that either logs in with credentials set beforehand or refreshes an existing login,
 * and exposes the repository's remembered flag and stored username; setCredentials must run before
 * perform for a fresh login, and the values persist across performs.
 */
package app.maintenance;

import es.valrelor.club.domain.interactors.common.Interactor;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import repositories.LoginRepository;

public final class LoginInteractor extends Interactor {
    private final LoginRepository repository;
    private String password;
    private String username;

    public LoginInteractor(LoginRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.username = "";
        this.password = "";
    }

    @Override
    public Object perform(Continuation<? super Object> continuation) {
        // An empty username or a whitespace-only password falls back to refreshLogin; a username
        // of one space with a non-blank password still logs in, since only the username's length
        // is checked.
        if(this.username.length() == 0 || StringsKt.isBlank(this.password)) {
            this.repository.refreshLogin();
        } else {
            this.repository.login(this.username, this.password);
            // Credentials are saved only after login returns without throwing.
            this.repository.saveCredentials(this.username, this.password);
        }
        
        return Unit.INSTANCE;
    }

    public final boolean isRemembered() {
        return this.repository.isRemembered();
    }

    public final String getSavedUsername() {
        return this.repository.getUsername();
    }

    /**
     * Both values must be non-null and are replaced together.
     */
    public final void setCredentials(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.username = username;
        this.password = password;
    }
}
