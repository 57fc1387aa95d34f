/*
 * Logs in through LoginRepository and checks that UserSession holds cookies, a non-empty token and
 * the member's unique code, and that a later SettingsRepository call then succeeds. After
 * backend.expireSessions(), the next call must throw SessionExpiredException with the backend's
 * message and leave no cookies stored.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.data.exceptions.SessionExpiredException;

import org.junit.Test;

import repositories.LoginRepository;
import session.storage.UserSession;
import settings.SettingsRepository;

/** The session the interceptors keep: cookies and tokens stored at login, sent later, a 401 clears them. */
public class SessionTest extends ClubAppTest {

    @Test
    public void loginKeepsTheSessionAndLaterCallsSendIt() {
        inject(LoginRepository.class).login("12345678Z", "Clave2024");
        inject(LoginRepository.class).saveCredentials("12345678Z", "Clave2024");
        UserSession session = inject(UserSession.class);
        assertTrue(session.hasCookies());
        assertNotEquals("", session.getToken());
        assertEquals("U7788990", session.getUserData().getUniqueCode());

        String articles = inject(SettingsRepository.class).getTextResponse().getArticles();

        // The articles text is passed as the assertion message, so a failure shows what actually
        // came back.
        assertTrue(articles, articles.contains("Nuevas actividades de otoño"));
    }

    @Test
    public void anExpiredSessionIsClearedOnTheNext401() {
        inject(LoginRepository.class).login("12345678Z", "Clave2024");
        backend.expireSessions();
        try {
            inject(SettingsRepository.class).getTextResponse();
            // fail() throws an AssertionError, which is not an Exception, so the catch below does
            // not swallow it when no exception is thrown.
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof SessionExpiredException);
            assertEquals("Su sesión ha caducado. Vuelva a iniciar sesión.", e.getMessage());
        }
        // This is checked after the failed call, so the cookies must already have been cleared by
        // the time that call threw.
        assertFalse(inject(UserSession.class).hasCookies());
    }
}
