/*
 * Drives the home tabs from a stored session through the bottom navigation: the home list opening
 * portal pages in a web view, news, the menu entries and logout, and the management tab with
 * password and fingerprint login, its sections and the maintenance logout. The helpers read the
 * fragment currently in fragmentContainer, lay out its RecyclerView at a fixed size so rows exist,
 * and tap rows by text. Assertions check the backend's recorded requests, the web view shadow's
 * loads and the UserSession cookies. The Spanish locale qualifier matches the labels the tests
 * expect.
 */
package es.valrelor.club.presentation.ui.hometabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricPrompt;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.home.HomeFragment;
import es.valrelor.club.presentation.ui.home.HomeWebFragment;
import es.valrelor.club.presentation.ui.loginmanagement.LoginManagementFragment;
import es.valrelor.club.presentation.ui.management.ManagementFragment;
import es.valrelor.club.presentation.ui.management.ManagementWebFragment;
import es.valrelor.club.presentation.ui.sections.SectionFragment;
import es.valrelor.club.presentation.ui.menu.MenuFragment;
import es.valrelor.club.presentation.ui.menu.WebNotCSSFragment;
import es.valrelor.club.presentation.ui.news.NewsFragment;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import session.storage.UserSession;

/** The home tabs against the backend stand-in, from a stored session as the splash leaves it. */
@Config(qualifiers = "es-rES")
public class HomeTabsActivityTest extends ClubAppTest {

    /**
     * Set only by start() and read by every helper, so each test must call start() first.
     */
    protected HomeTabsActivity tabs;
    /**
     * Kept so tests can later pause, stop or resume the same activity, as the analytics and
     * maintenance tests do.
     */
    protected ActivityController<HomeTabsActivity> controller;

    /**
     * storeSession runs before the build so the activity starts logged in; the wait holds until
     * HomeFragment shows its three sections, so a test begins only after the home data has loaded.
     */
    protected HomeTabsActivity start() throws Exception {
        storeSession();
        controller = Robolectric.buildActivity(HomeTabsActivity.class).setup();
        tabs = controller.get();
        await(() -> shown() instanceof HomeFragment && rows(R.id.recyclerViewItems).size() == 3);
        return tabs;
    }

    protected void selectTab(int id) {
        ((BottomNavigationView) tabs.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
    }

    protected Fragment shown() {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Returns an empty list while no fragment or view exists, so await conditions can poll it
     * before the fragment attaches. An exact 480 by 1600 measure and layout create the child
     * views, since no real layout pass runs here. RecyclerView binds only the rows that fit that
     * height.
     */
    protected List<String> rows(int recyclerId) {
        View root = shown() == null ? null : shown().getView();
        if (root == null) return Collections.emptyList();
        RecyclerView list = root.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return texts(list);
    }

    /**
     * Lays out the list first so its children exist, then clicks the first child whose texts
     * include the title; a row outside the laid-out height cannot be found and fails with its
     * title.
     */
    protected void tap(int recyclerId, String title) {
        rows(recyclerId);
        RecyclerView list = shown().requireView().findViewById(recyclerId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    protected WebView webView() {
        return shown().requireView().findViewById(R.id.webView);
    }

    /**
     * Uses the OnBackPressedDispatcher so the callbacks registered there handle back; settle lets
     * the resulting work finish before the next assertion.
     */
    protected void back() throws InterruptedException {
        tabs.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** Accepts the latest dialog (its positive button), after checking its message. */
    protected static void accept(String message) throws InterruptedException {
        // Waits for a showing dialog before the cast, which throws if the latest dialog is not an
        // AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Waits for a dialog showing the text. */
    protected static void awaitDialog(String text) throws InterruptedException {
        // Searches every shown dialog, not only the latest, so a match still counts after another
        // dialog has opened.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(
                dialog -> dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)));
    }

    /**
     * Tests compare this count with one taken before an action, which proves exactly one new login
     * request.
     */
    private long logins() {
        return backend.received.stream().filter("POST login"::equals).count();
    }

    /**
     * Tapping a row opens the portal page in HomeWebFragment with the member's cookie.
     * onPageFinished then injects the assets stylesheet as Base64 through a javascript: URL. Back
     * steps through the web history before returning to the list, and stopping the screen reports
     * the page view.
     */
    @Test
    public void homeListsSectionsAndOpensThePortalPageStyledWithBackThroughItsHistory() throws Exception {
        start();
        assertEquals(Arrays.asList("Bolsa de empleo", "Actividades", "Valora el club"), rows(R.id.recyclerViewItems));

        tap(R.id.recyclerViewItems, "Actividades");
        await(() -> shown() instanceof HomeWebFragment);
        String page = "https://portal.example/afiliados/actividades";
        assertEquals(page, shadowOf(webView()).getLastLoadedUrl());
        // The session reaches the web view only as a CLUBSESSION cookie on the page's URL in
        // CookieManager.
        assertTrue(CookieManager.getInstance().getCookie(page).contains("CLUBSESSION="));

        WebViewClient client = shadowOf(webView()).getWebViewClient();
        client.onPageFinished(webView(), page);
        // The relative path resolves against the working directory of the test run; the injected
        // script must contain this exact encoding of the file.
        String css = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("src/main/assets/css/styles-webview.css")));
        assertTrue(shadowOf(webView()).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(webView()).getLastLoadedUrl().contains(css));

        String next = "https://portal.example/afiliados/actividades/otono";
        // A false return means the web view loads the link itself instead of handing it elsewhere.
        assertFalse(client.shouldOverrideUrlLoading(webView(), next));
        // With two history entries the web view can go back, so the first back is spent there, and
        // the shadow counts it in getGoBackInvocations.
        shadowOf(webView()).pushEntryToHistory(page);
        shadowOf(webView()).pushEntryToHistory(next);
        back();
        assertTrue(shown() instanceof HomeWebFragment);
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        back();
        assertTrue(shown() instanceof HomeFragment);

        // The event whose json page is web_actividades is expected at sdkServer only after the
        // screen pauses and stops.
        controller.pause().stop();
        await(() -> sdkServer.events().stream().anyMatch(event -> event.getAsJsonObject("json").has("page")
                && "web_actividades".equals(event.getAsJsonObject("json").get("page").getAsString())));
    }

    /**
     * A page that starts on the portal login URL with require_login makes the app log in again and
     * reload the section page; the toolbar stays hidden, and a load error shows error404View.
     */
    @Test
    public void portalLoginPageLogsInAgainAndAFailedLoadShowsTheErrorView() throws Exception {
        start();
        tap(R.id.recyclerViewItems, "Valora el club");
        await(() -> shown() instanceof HomeWebFragment);
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        // The baseline is taken after the page opened, so the only login it counts is the one
        // onPageStarted causes.
        long before = logins();

        client.onPageStarted(webView(), "https://portal.example/login?require_login=1", null);
        await(() -> logins() == before + 1
                && "https://portal.example/afiliados/valoracion".equals(shadowOf(webView()).getLastLoadedUrl()));
        assertEquals(View.GONE, shown().requireView().findViewById(R.id.navigationToolbar).getVisibility());

        // The failing request is a sub-frame one with a null error object, and it still switches
        // the error view on.
        client.onReceivedError(webView(), request("https://portal.example/afiliados/valoracion/encuesta"), null);
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.error404View).getVisibility());
    }

    /**
     * Builds a minimal WebResourceRequest: a GET for the URL with no headers, not in the main
     * frame, not a redirect and with no gesture.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void newsShowsTheArticlesLoggingInAgainWhenTheSessionHasExpired() throws Exception {
        start();
        // Expiring the sessions on the backend side means the news load needs a fresh login; the
        // test expects exactly one.
        backend.expireSessions();
        long before = logins();

        selectTab(R.id.tab_news);
        // News comes through loadDataWithBaseURL, not loadUrl; requiring non-empty data makes the
        // wait hold only once the articles are in.
        await(() -> shown() instanceof NewsFragment && shadowOf(webView()).getLastLoadDataWithBaseURL() != null
                && !shadowOf(webView()).getLastLoadDataWithBaseURL().data.isEmpty());

        assertEquals(before + 1, logins());
        assertEquals("https://portal.example/afiliados/noticias", shadowOf(webView()).getLastLoadDataWithBaseURL().baseUrl);
        // The backend's articles string reaches the web view unchanged, with the news page as base
        // URL so its relative links resolve there.
        assertEquals(backend.data().get("articles").getAsString(), shadowOf(webView()).getLastLoadDataWithBaseURL().data);
        assertEquals("Noticias", ((TextView) shown().requireView().findViewById(R.id.textTitle)).getText().toString());
        back();
        assertTrue(shown() instanceof HomeFragment);
    }

    /**
     * Each entry that opens another app or screen is checked by the intent nextStarted returns
     * after its tap; the club web entry instead swaps in WebNotCSSFragment, and back returns to
     * the menu.
     */
    @Test
    public void menuOpensOtherAppsTheWebWhatsNewAndTheMemberCard() throws Exception {
        start();
        selectTab(R.id.tab_menu);
        await(() -> shown() instanceof MenuFragment);
        assertEquals(Arrays.asList("Libros (app Gold)", "Web del club", "Novedades", "Tarjeta +Once", "Cerrar sesión"),
                rows(R.id.recyclerViewSection));

        tap(R.id.recyclerViewSection, "Libros (app Gold)");
        // The first entry opens a store page through a market: URI carrying the other app's
        // package id.
        assertEquals("market://details?id=es.valrelor.gold", nextStarted(tabs).getDataString());
        tap(R.id.recyclerViewSection, "Novedades");
        assertEquals("es.valrelor.club.presentation.ui.whatsnew.WhatsNewActivity", nextStarted(tabs).getComponent().getClassName());
        tap(R.id.recyclerViewSection, "Tarjeta +Once");
        assertEquals("es.valrelor.club.presentation.ui.oncecard.OnceCardActivity", nextStarted(tabs).getComponent().getClassName());

        tap(R.id.recyclerViewSection, "Web del club");
        await(() -> shown() instanceof WebNotCSSFragment);
        assertEquals("https://portal.example/", shadowOf(webView()).getLastLoadedUrl());
        back();
        assertTrue(shown() instanceof MenuFragment);
    }

    @Test
    public void menuLogoutEndsTheSession() throws Exception {
        start();
        selectTab(R.id.tab_menu);
        await(() -> shown() instanceof MenuFragment);

        tap(R.id.recyclerViewSection, "Cerrar sesión");

        // Logout starts LoginActivity, clears the member cookies in UserSession and finishes the
        // tabs activity.
        assertEquals("es.valrelor.club.presentation.ui.login.LoginActivity", nextStarted(tabs).getComponent().getClassName());
        assertFalse(inject(UserSession.class).hasCookies());
        assertTrue(tabs.isFinishing());
    }

    /**
     * The management tab opens a biometric prompt first. Cancelling it with
     * BIOMETRIC_ERROR_USER_CANCELED leaves the password form, and the wait holds until the
     * fragment manager has a single fragment again.
     */
    private void openManagementLogin() throws Exception {
        start();
        selectTab(R.id.tab_manage);
        await(() -> shown() instanceof LoginManagementFragment && ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The fingerprint prompt opens first: the member chooses to type the password
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "");
        await(() -> tabs.getSupportFragmentManager().getFragments().size() == 1);
    }

    /**
     * Types the password and taps the login button straight away; the result arrives later, so
     * callers await it.
     */
    private void logInToManagement(String password) {
        View root = shown().requireView();
        ((EditText) root.findViewById(R.id.inputPassword)).setText(password);
        root.findViewById(R.id.btnLoginManagement).performClick();
    }

    private void enterManagement() throws Exception {
        openManagementLogin();
        logInToManagement("Gestiona24");
        // Nine rows in the list show that the management sections have loaded.
        await(() -> shown() instanceof ManagementFragment && rows(R.id.recyclerViewItems).size() == 9);
    }

    @Test
    public void managementLoginOpensTheSectionsAndEachOneItsScreen() throws Exception {
        enterManagement();
        // Management login adds a GESTIONASESSION cookie on the portal root, separate from the
        // member's CLUBSESSION.
        assertTrue(CookieManager.getInstance().getCookie("https://portal.example/").contains("GESTIONASESSION="));

        tap(R.id.recyclerViewItems, "Cambiar contraseña");
        await(() -> shown() instanceof ManagementWebFragment);
        assertEquals("https://portal.example/gestiona/cambiar-clave", shadowOf(webView()).getLastLoadedUrl());
        back();
        await(() -> shown() instanceof ManagementFragment && rows(R.id.recyclerViewItems).size() == 9);

        // Each pair holds a row title and the end of the class name its row starts; the suffix
        // leaves out the shared package prefix.
        String[][] screens = {
                {"Consultas y certificados", "queryrequest.QueryRequestContainerActivity"},
                {"Prestaciones económicas", "caldaVioEconomic.BReconomicContainerActivity"},
                {"Prestaciones de material", "caldaVioMaterial.BRmaterialContainerActivity"},
                {"Convenios con centros", "caldaVioAgreement.BRAgreementContainerActivity"},
                {"Bolsa de empleo", "employmentExchange.EmploymentExchangeContainerActivity"},
                {"Atención personal", "personalAttention.PersonalAttentionContainerActivity"},
                {"Gestión de afiliación", "managementAffiliation.MGMAffiliationContainerActivity"}};
        for (String[] screen : screens) {
            tap(R.id.recyclerViewItems, screen[0]);
            // The title is the assertion message, so a failure names the row; no back is pressed
            // between taps, because each row starts an activity rather than replacing the
            // fragment.
            assertTrue(screen[0], nextStarted(tabs).getComponent().getClassName().endsWith(screen[1]));
        }

        // Personal data opens in place as a SectionFragment listing six entries.
        tap(R.id.recyclerViewItems, "Mis datos personales");
        await(() -> shown() instanceof SectionFragment);
        assertEquals(Arrays.asList("Datos personales", "Datos de afiliación", "Persona responsable", "Direcciones",
                "Teléfonos", "Correos electrónicos"), rows(R.id.recyclerViewSection));
    }

    @Test
    public void managementLoginRejectsAnEmptyAndAWrongPassword() throws Exception {
        openManagementLogin();

        // A single space counts as empty, and the field shows error_emptyField.
        logInToManagement(" ");
        TextInputLayout field = shown().requireView().findViewById(R.id.viewPassword);
        assertEquals(tabs.getString(R.string.error_emptyField), String.valueOf(field.getError()));

        // A wrong password brings the server's message in a dialog, the login form stays, and no
        // management cookie is stored.
        logInToManagement("Gestiona00");
        awaitDialog("La contraseña de gestión no es correcta.");
        assertTrue(shown() instanceof LoginManagementFragment);
        assertFalse(inject(UserSession.class).hasCookiesManagement());
    }

    @Test
    public void managementLogoutAsksThenClearsTheSessionAndTheFingerprintLogsInAgain() throws Exception {
        enterManagement();

        // Logout asks first; accept checks the confirmation text before pressing the positive
        // button.
        shown().requireView().findViewById(R.id.logoutButton).performClick();
        accept(tabs.getString(R.string.menu_exit_confirm));

        // After logout the fingerprint prompt opens again; only the management cookies are gone,
        // and the member session stays.
        await(() -> shown() instanceof LoginManagementFragment && ShadowBiometricPrompt.getCurrentPrompt() != null);
        assertFalse(inject(UserSession.class).hasCookiesManagement());
        assertTrue(inject(UserSession.class).hasCookies());

        // A successful fingerprint logs in to management again without typing the password, which
        // restores the management cookie.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        await(() -> shown() instanceof ManagementFragment && inject(UserSession.class).hasCookiesManagement());
    }

    @Test
    public void gestionaMaintenanceDayLogsOutOfManagement() throws Exception {
        enterManagement();
        // With maintenance set for today under gestiona, the next resume must act on it.
        maintenanceToday("gestiona");

        controller.pause().resume();

        // The app falls back to the login fragment showing Mantenimiento and drops the management
        // cookies.
        await(() -> shown() instanceof LoginManagementFragment
                && texts(shown().requireView()).contains("Mantenimiento"));
        assertFalse(inject(UserSession.class).hasCookiesManagement());
    }
}
