package es.valrelor.club.presentation.ui.hometabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.home.HomeFragment;
import es.valrelor.club.presentation.ui.home.HomeWebFragment;
import es.valrelor.club.presentation.ui.menu.MenuFragment;
import es.valrelor.club.presentation.ui.menu.WebNotCSSFragment;
import es.valrelor.club.presentation.ui.news.NewsFragment;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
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

    protected HomeTabsActivity tabs;

    protected HomeTabsActivity start() throws Exception {
        storeSession();
        tabs = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        await(() -> shown() instanceof HomeFragment && rows(R.id.recyclerViewItems).size() == 3);
        return tabs;
    }

    protected void selectTab(int id) {
        ((BottomNavigationView) tabs.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
    }

    protected Fragment shown() {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    protected List<String> rows(int recyclerId) {
        View root = shown() == null ? null : shown().getView();
        if (root == null) return Collections.emptyList();
        RecyclerView list = root.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return texts(list);
    }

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

    protected void back() throws InterruptedException {
        tabs.getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    /** Accepts the latest dialog (its positive button), after checking its message. */
    protected static void accept(String message) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static List<String> dialogTexts() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return texts(dialog.getWindow().getDecorView());
    }

    private long logins() {
        return backend.received.stream().filter("POST login"::equals).count();
    }

    @Test
    public void homeListsSectionsAndOpensThePortalPageStyledWithBackThroughItsHistory() throws Exception {
        start();
        assertEquals(Arrays.asList("Bolsa de empleo", "Actividades", "Valora el club"), rows(R.id.recyclerViewItems));

        tap(R.id.recyclerViewItems, "Actividades");
        await(() -> shown() instanceof HomeWebFragment);
        String page = "https://portal.example/afiliados/actividades";
        assertEquals(page, shadowOf(webView()).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(page).contains("CLUBSESSION="));

        WebViewClient client = shadowOf(webView()).getWebViewClient();
        client.onPageFinished(webView(), page);
        String css = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get("src/main/assets/css/styles-webview.css")));
        assertTrue(shadowOf(webView()).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(webView()).getLastLoadedUrl().contains(css));

        String next = "https://portal.example/afiliados/actividades/otono";
        assertFalse(client.shouldOverrideUrlLoading(webView(), next));
        shadowOf(webView()).pushEntryToHistory(page);
        shadowOf(webView()).pushEntryToHistory(next);
        back();
        assertTrue(shown() instanceof HomeWebFragment);
        assertEquals(1, shadowOf(webView()).getGoBackInvocations());
        back();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void portalLoginPageLogsInAgainAndAFailedLoadShowsTheErrorView() throws Exception {
        start();
        tap(R.id.recyclerViewItems, "Valora el club");
        await(() -> shown() instanceof HomeWebFragment);
        WebViewClient client = shadowOf(webView()).getWebViewClient();
        long before = logins();

        client.onPageStarted(webView(), "https://portal.example/login?require_login=1", null);
        await(() -> logins() == before + 1
                && "https://portal.example/afiliados/valoracion".equals(shadowOf(webView()).getLastLoadedUrl()));
        assertEquals(View.GONE, shown().requireView().findViewById(R.id.navigationToolbar).getVisibility());

        client.onReceivedError(webView(), request("https://portal.example/afiliados/valoracion/encuesta"), null);
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.error404View).getVisibility());
    }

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
        backend.expireSessions();
        long before = logins();

        selectTab(R.id.tab_news);
        await(() -> shown() instanceof NewsFragment && shadowOf(webView()).getLastLoadDataWithBaseURL() != null
                && !shadowOf(webView()).getLastLoadDataWithBaseURL().data.isEmpty());

        assertEquals(before + 1, logins());
        assertEquals("https://portal.example/", shadowOf(webView()).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals(backend.data().get("articles").getAsString(), shadowOf(webView()).getLastLoadDataWithBaseURL().data);
        assertEquals("Noticias", ((TextView) shown().requireView().findViewById(R.id.textTitle)).getText().toString());
        back();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void menuOpensOtherAppsTheWebWhatsNewAndTheMemberCard() throws Exception {
        start();
        selectTab(R.id.tab_menu);
        await(() -> shown() instanceof MenuFragment);
        assertEquals(Arrays.asList("Libros (app Gold)", "Web del club", "Novedades", "Tarjeta +Once", "Cerrar sesión"),
                rows(R.id.recyclerViewItems));

        tap(R.id.recyclerViewItems, "Libros (app Gold)");
        assertEquals("market://details?id=es.valrelor.gold", nextStarted(tabs).getDataString());
        tap(R.id.recyclerViewItems, "Novedades");
        assertEquals("es.valrelor.club.presentation.ui.whatsnew.WhatsNewActivity", nextStarted(tabs).getComponent().getClassName());
        tap(R.id.recyclerViewItems, "Tarjeta +Once");
        assertEquals("es.valrelor.club.presentation.ui.oncecard.OnceCardActivity", nextStarted(tabs).getComponent().getClassName());

        tap(R.id.recyclerViewItems, "Web del club");
        await(() -> shown() instanceof WebNotCSSFragment);
        assertEquals("https://portal.example/", shadowOf(webView()).getLastLoadedUrl());
        back();
        assertTrue(shown() instanceof MenuFragment);
    }

    @Test
    public void menuLogoutAsksThenEndsTheSession() throws Exception {
        start();
        selectTab(R.id.tab_menu);
        await(() -> shown() instanceof MenuFragment);

        tap(R.id.recyclerViewItems, "Cerrar sesión");
        accept(tabs.getString(R.string.menu_exit_confirm));

        assertEquals("es.valrelor.club.presentation.ui.login.LoginActivity", nextStarted(tabs).getComponent().getClassName());
        assertFalse(inject(UserSession.class).hasCookies());
        assertTrue(tabs.isFinishing());
    }
}
