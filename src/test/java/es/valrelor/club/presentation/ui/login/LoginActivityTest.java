/*
 * Drives LoginActivity through Robolectric against the test backend. Each test builds a fresh
 * screen with start, fills both fields and taps login through type. It then checks what followed:
 * the next started activity, the injected UserSession, field errors, the last dialog, and whether
 * the backend recorded a "POST login" call. Connectivity and biometric availability are set
 * through Robolectric shadows. For the fingerprint test, credentials and biometric support are set
 * before start, so the screen finds them when it is created.
 */
package es.valrelor.club.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.settingPass.SettingPassActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import session.storage.UserSession;

/** The affiliate's login against the backend stand-in. */
public class LoginActivityTest extends ClubAppTest {

    /**
     * Fully qualified class name, compared with the component class name of the intent that a
     * successful login starts.
     */
    private static final String HOME = "es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity";

    /**
     * Runs the activity through its setup lifecycle, then settles before returning, so each test
     * acts on a screen whose start-up work has had a chance to run.
     */
    private LoginActivity start() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    private static void type(LoginActivity login, String nif, String password) {
        ((EditText) login.findViewById(R.id.editUserName)).setText(nif);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        // View.performClick does not check the enabled state itself, so this assertion makes a
        // disabled login button fail the test here instead of being clicked anyway.
        assertTrue(login.findViewById(R.id.buttonLogin).isEnabled());
        login.findViewById(R.id.buttonLogin).performClick();
    }

    @Test
    public void loginOpensHomeAndKeepsTheMember() throws Exception {
        // A successful login must start the home tabs, keep cookies, the NIF and the user data in
        // the injected UserSession, pass the NIF to the tracker, and finish the login screen.
        LoginActivity login = start();
        type(login, MEMBER_NIF, MEMBER_PASSWORD);

        assertEquals(HOME, nextStarted(login).getComponent().getClassName());
        UserSession session = inject(UserSession.class);
        assertTrue(session.hasCookies());
        assertEquals(MEMBER_NIF, session.getNif());
        assertEquals("María López García", session.getUserData().getFullname());
        assertEquals(MEMBER_NIF, Tracker.getInstance(login).getUserDoc());
        assertTrue(login.isFinishing());
    }

    @Test
    public void blankPasswordShowsTheFieldError() throws Exception {
        LoginActivity login = start();
        // Two spaces: the check treats a whitespace-only password as blank, so only the password
        // field shows the required error.
        type(login, MEMBER_NIF, "  ");
        settle();

        assertEquals("Este campo es obligatorio",
                String.valueOf(((TextInputLayout) login.findViewById(R.id.viewPassword)).getError()));
        assertNull(((TextInputLayout) login.findViewById(R.id.viewUserName)).getError());
        // Validation happens before any network call, so the backend never records a login
        // request.
        assertFalse(backend.received.contains("POST login"));
        // The button stays enabled after a field error, so the member can correct the field and
        // try again.
        assertTrue(login.findViewById(R.id.buttonLogin).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageThenRetries() throws Exception {
        LoginActivity login = start();
        // Any password other than MEMBER_PASSWORD is refused, and the server's own message is
        // shown in a dialog.
        type(login, MEMBER_NIF, "otra");

        // The response arrives asynchronously, so the test waits until the request is recorded
        // before settling and reading the dialog.
        await(() -> backend.received.contains("POST login"));
        settle();
        assertEquals("El NIF o la contraseña no son correctos.", lastDialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());

        // Retrying on the same screen with the right password must reach home, so a refused
        // attempt leaves the screen usable.
        type(login, MEMBER_NIF, MEMBER_PASSWORD);
        assertEquals(HOME, nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void withoutConnectionShowsTheConnectionDialog() throws Exception {
        LoginActivity login = start();
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection; it must show the default
        // connection message without calling the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(login, MEMBER_NIF, MEMBER_PASSWORD);
        settle();

        assertEquals(login.getString(R.string.default_connection_error_message), lastDialogMessage());
        assertFalse(backend.received.contains("POST login"));
    }

    @Test
    public void recoverPasswordLinkOpensTheMembersPage() throws Exception {
        LoginActivity login = start();
        login.findViewById(R.id.textRecoveryPass).performClick();

        Intent page = shadowOf(login).getNextStartedActivity();
        // The recovery link only starts an activity; building that activity from the captured
        // intent lets the test check its title and the page its WebView loads.
        SettingPassActivity settingPass = Robolectric.buildActivity(SettingPassActivity.class, page).setup().get();
        assertEquals("¿Ha olvidado su contraseña?", ((TextView) settingPass.findViewById(R.id.textTitle)).getText().toString());
        assertEquals("https://members.example/afiliados/restablecer-clave-segura",
                shadowOf((WebView) settingPass.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void fingerprintLogsInAgainWithTheStoredCredentials() throws Exception {
        // Stored credentials and a biometric manager that reports it can authenticate are both set
        // before start. This lets the screen prefill the NIF and raise a biometric prompt when it
        // opens.
        inject(repositories.LoginRepository.class).saveCredentials(MEMBER_NIF, MEMBER_PASSWORD);
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        LoginActivity login = start();

        assertEquals(MEMBER_NIF, ((EditText) login.findViewById(R.id.editUserName)).getText().toString());
        // The prompt can appear after start returns, so the test polls for it before completing
        // authentication.
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful biometric check logs in with the stored password, so the flow ends on home
        // with session cookies.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertEquals(HOME, nextStarted(login).getComponent().getClassName());
        assertTrue(inject(UserSession.class).hasCookies());
    }
}
