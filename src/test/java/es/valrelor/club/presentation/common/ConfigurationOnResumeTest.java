/*
 * Checks that starting and resuming the login screen reads the configuration the backend serves
 * and acts on it. A forceUpdate version shows an update dialog whose positive button starts a
 * link. A maintenance warning dated today shows a dialog. Each test edits the backend's
 * configuration JSON before or between resumes, then polls ShadowDialog for the newest dialog, so
 * every assertion depends on the order of edit, pause/resume and await.
 */
package es.valrelor.club.presentation.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Every screen's resume loads the club's configuration: forced update, maintenance warning. */
public class ConfigurationOnResumeTest extends ClubAppTest {

    /**
     * Edits go through getAsJsonObject, which in Gson returns the nested object itself, so changes
     * made here land in backend.data().
     */
    private JsonObject configuration() {
        return backend.data().getAsJsonObject("configuration");
    }

    @Test
    public void aRequiredUpdateShowsItsMessageAndLink() throws Exception {
        // The version is written before the activity is built, because setup() runs create, start
        // and resume in one call, and the configuration is read during that first resume.
        configuration().getAsJsonObject("forceUpdate").addProperty("version", "3.7.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The dialog appears only after the configuration request completes, so the test polls for
        // it instead of asserting right after setup().
        await(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("Hay una nueva versión de la aplicación. Actualícela para seguir usándola.", lastDialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts an activity from the login screen, and nextStarted returns
        // that intent, whose data string must be the store link.
        assertEquals("https://store.example/apps/clubonce", nextStarted(login).getDataString());
    }

    @Test
    public void theMaintenanceWarningShowsOncePerChangeAndOnALaterDay() throws Exception {
        JsonObject warning = new JsonObject();
        warning.addProperty("message", "El sábado el servicio estará en mantenimiento.");
        // Start and end both fall on today, from 00:00 to 23:59, so the warning is active whatever
        // time of day the test runs.
        warning.addProperty("startDate", today());
        warning.addProperty("startHour", "00:00");
        warning.addProperty("endDate", today());
        warning.addProperty("endHour", "23:59");
        configuration().add("warning", warning);
        // The controller is kept, not just the activity, so the same screen can be paused and
        // resumed later.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("El sábado el servicio estará en mantenimiento.", lastDialogMessage());

        login.pause().resume();
        // The second resume triggers a second configuration fetch; the test waits for exactly two
        // GET admin/configuration requests, settles, and then requires the same dialog to still be
        // the latest, meaning an unchanged warning is not shown again.
        await(() -> backend.received.stream().filter("GET admin/configuration"::equals).count() == 2);
        settle();
        assertSame(shown, ShadowDialog.getLatestDialog());

        // Only the message changes, yet that counts as a new warning, so the next resume must show
        // a new dialog.
        warning.addProperty("message", "El domingo el servicio estará en mantenimiento.");
        login.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != shown);
        assertEquals("El domingo el servicio estará en mantenimiento.", lastDialogMessage());

        Dialog changed = ShadowDialog.getLatestDialog();
        // Moving the date held by domain.SessionView back seven days makes the unchanged warning
        // show again on the next resume.
        inject(domain.SessionView.class).setDate(daysAgo(7));
        login.pause().resume();
        await(() -> ShadowDialog.getLatestDialog() != changed);
        assertEquals("El domingo el servicio estará en mantenimiento.", lastDialogMessage());
    }
}
