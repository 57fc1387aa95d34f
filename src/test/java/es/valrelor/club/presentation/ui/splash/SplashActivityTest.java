/*
 * Each test launches SplashActivity as the launcher activity through Robolectric, sometimes after
 * first arranging a stored session or SDK server state, and then asserts which activity the splash
 * starts next. The cases are: no session, a stored session, an active new-version alert that holds
 * navigation until its positive button is clicked, and a maintenance day for "portal" that clears
 * the session cookies.
 */
package es.valrelor.club.presentation.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import android.app.AlertDialog;

import com.daltetra.mcmsdk.SdkStandIn;

import es.valrelor.club.ClubAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import session.storage.UserSession;

/** The start: the splash loads the SDK's configuration and routes to login or home. */
@Config(qualifiers = "es-rES")
public class SplashActivityTest extends ClubAppTest {

    private static final String LOGIN = "es.valrelor.club.presentation.ui.login.LoginActivity";
    private static final String HOME = "es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity";

    /**
     * setup() takes the activity through create, start, resume and visible, so the splash's
     * routing starts before any assertion runs.
     */
    private SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void withoutStoredSessionGoesToLogin() throws Exception {
        SplashActivity splash = start();

        assertEquals(LOGIN, nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredSessionGoesHome() throws Exception {
        // The session must be stored before start(), because the routing decision is made while
        // the activity is being set up.
        storeSession();
        SplashActivity splash = start();

        assertEquals(HOME, nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void newerVersionAlertThenContinueGoesOn() throws Exception {
        // The alert flag is set on the SDK server's app entry before launch, so the configuration
        // the splash loads already carries it.
        sdkServer.app(SdkStandIn.APP_ID).getAsJsonObject("alert").addProperty("activeAlert", 1);
        SplashActivity splash = start();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hay una nueva versión de la aplicación disponible.", shadowOf(alert).getMessage().toString());
        // Even after settling, no activity may have been started, because the open alert holds
        // routing until it is answered.
        settle();
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the click before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LOGIN, nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void maintenanceDayLogsOut() throws Exception {
        storeSession();
        maintenanceToday("portal");
        SplashActivity splash = start();

        // The test waits on the cookie state rather than for a fixed delay.
        await(() -> !inject(UserSession.class).hasCookies());
        Intent last;
        // Any activities started before the login screen are skipped, and the loop stops at the
        // first intent for LOGIN.
        do {
            last = nextStarted(splash);
        } while (!last.getComponent().getClassName().equals(LOGIN));
        assertFalse(inject(UserSession.class).hasCookies());
    }
}
