/*
 * Repository for the session contract that adds no behaviour of its own; it passes the session and
 * API service to the base repository and keeps the session in a field.
 */
package repository;

import domain.SessionContract;
import app.api.ApiService;
import kotlin.jvm.internal.Intrinsics;
import session.storage.UserSession;

public final class SessionRepository extends BaseRepository implements SessionContract {
    private UserSession sessionManager3;

    public SessionRepository(UserSession sessionManager, ApiService apiService) {
        super(apiService, sessionManager);
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.sessionManager3 = sessionManager;
    }

}
