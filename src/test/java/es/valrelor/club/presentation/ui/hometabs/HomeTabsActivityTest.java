package es.valrelor.club.presentation.ui.hometabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.home.HomeWebFragment;
import es.valrelor.club.presentation.ui.loginmanagement.LoginManagementFragment;
import es.valrelor.club.presentation.ui.management.ManagementFragment;
import es.valrelor.club.presentation.ui.management.ManagementWebFragment;
import es.valrelor.club.presentation.ui.news.NewsFragment;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import session.storage.UserSession;

/** The home tabs of a logged-in member, against the backend stand-in. */
public class HomeTabsActivityTest extends ClubAppTest {

    private HomeTabsActivity home;

    private HomeTabsActivity start() throws InterruptedException {
        storeSession();
        home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        await(() -> texts(home.getWindow().getDecorView()).contains("Actividades"));
        return home;
    }

    private void tab(int id) throws InterruptedException {
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        settle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        await(() -> last(type) != null);
        return (T) last(type);
    }

    private Fragment last(Class<?> type) {
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i)) && fragments.get(i).getView() != null) return fragments.get(i);
        }
        return null;
    }

    private static void click(View root, String text) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                    (group.hasOnClickListeners() ? group : child).performClick();
                    return;
                }
                click(child, text);
            }
        }
    }

    @Test
    public void aHomeSectionOpensItsPortalPage() throws Exception {
        start();
        click(home.getWindow().getDecorView(), "Actividades");

        WebView web = shown(HomeWebFragment.class).requireView().findViewById(R.id.webView);
        assertEquals("https://portal.example/afiliados/actividades", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aPortalPageAskingForLoginLogsInSilentlyAndReloads() throws Exception {
        start();
        click(home.getWindow().getDecorView(), "Actividades");
        WebView web = shown(HomeWebFragment.class).requireView().findViewById(R.id.webView);
        web.loadUrl("about:blank");

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/require_login?back=actividades");

        await(() -> "https://portal.example/afiliados/actividades".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(2, backend.received.stream().filter("POST login"::equals).count());
    }

    @Test
    public void newsShowsTheArticlesOfTheMember() throws Exception {
        start();
        tab(R.id.tab_news);

        WebView web = shown(NewsFragment.class).requireView().findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Nuevas actividades de otoño"));
        assertEquals("https://portal.example/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void newsLogsInAgainWhenTheSessionHasExpired() throws Exception {
        start();
        backend.expireSessions();
        tab(R.id.tab_news);

        WebView web = shown(NewsFragment.class).requireView().findViewById(R.id.webView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Horario de atención"));
        assertEquals(2, backend.received.stream().filter("POST login"::equals).count());
        assertTrue(inject(UserSession.class).hasCookies());
    }

    @Test
    public void menuLogoutClearsTheSessionAndOpensLogin() throws Exception {
        start();
        tab(R.id.tab_menu);
        click(home.getWindow().getDecorView(), "Cerrar sesión");

        assertEquals("es.valrelor.club.presentation.ui.login.LoginActivity", nextStarted(home).getComponent().getClassName());
        assertFalse(inject(UserSession.class).hasCookies());
        assertTrue(home.isFinishing());
    }

    private LoginManagementFragment managementLogin(String password) throws InterruptedException {
        start();
        tab(R.id.tab_manage);
        LoginManagementFragment login = shown(LoginManagementFragment.class);
        ((EditText) login.requireView().findViewById(R.id.inputPassword)).setText(password);
        login.requireView().findViewById(R.id.btnLoginManagement).performClick();
        settle();
        return login;
    }

    @Test
    public void managementLoginOpensTheManagementSections() throws Exception {
        managementLogin("Gestiona24");

        View sections = shown(ManagementFragment.class).requireView();
        assertTrue(texts(sections).contains("Consultas y certificados"));
        assertTrue(inject(UserSession.class).hasCookiesManagement());
    }

    @Test
    public void managementSectionsOpenTheirScreens() throws Exception {
        managementLogin("Gestiona24");
        View sections = shown(ManagementFragment.class).requireView();

        click(sections, "Consultas y certificados");
        assertEquals("es.valrelor.club.presentation.ui.management.queryrequest.QueryRequestContainerActivity",
                nextStarted(home).getComponent().getClassName());
        ((RecyclerView) sections.findViewById(R.id.recyclerViewItems)).scrollToPosition(8);
        settle();
        click(sections, "Cambiar contraseña");
        WebView web = shown(ManagementWebFragment.class).requireView().findViewById(R.id.webView);
        assertEquals("https://portal.example/gestiona/cambiar-clave", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void managementLoginWithAWrongPasswordShowsTheServersMessage() throws Exception {
        managementLogin("otra");

        await(() -> backend.received.contains("POST management/login"));
        settle();
        assertEquals("La contraseña de gestión no es correcta.", lastDialogMessage());
        assertFalse(inject(UserSession.class).hasCookiesManagement());
    }

    @Test
    public void managementLoginWithoutPasswordShowsTheFieldError() throws Exception {
        LoginManagementFragment login = managementLogin(" ");

        assertEquals("Este campo es obligatorio",
                String.valueOf(((TextInputLayout) login.requireView().findViewById(R.id.viewPassword)).getError()));
        assertFalse(backend.received.contains("POST management/login"));
    }
}
