/*
 * Exposes the stored actual date and warning through the session view contract by reading and
 * writing them on the same user session that is passed to the base repository.
 */
package repository;

import domain.SessionView;
import app.api.ApiService;
import kotlin.jvm.internal.Intrinsics;
import session.storage.UserSession;

public final class SessionPresenter extends BaseRepository implements SessionView {
    private final UserSession sessionManager2;

    public SessionPresenter(UserSession sessionManager, ApiService apiService) {
        super(apiService, sessionManager);
        // These checks run only after the base constructor, which has already rejected nulls.
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        sessionManager2 = sessionManager;
    }

    @Override
    public void setDate(String date) {
        // Null date or warning values are rejected before reaching storage.
        Intrinsics.checkNotNullParameter(date, "date");
        sessionManager2.setActualDate(date);
    }

    @Override
    public String getDate() {
        return sessionManager2.getActualDate();
    }

    @Override
    public void setWarning(String warning) {
        Intrinsics.checkNotNullParameter(warning, "warning");
        sessionManager2.setActualWarning(warning);
    }

    @Override
    public String getWarning() {
        return sessionManager2.getActualWarning();
    }
}
