/*
 * Walks the app from its launcher activity through a fixed member journey, printing each screen's
 * visible texts and saving a picture of it. run opens the launch intent, then alternates act,
 * which types and taps on the login and home screens, with next, which follows the activity the
 * screen starts. Each controller opened is kept so that all can be paused and stopped at the end,
 * which is when the SDK sends its held events. The backend, the SDK server and the looper helpers
 * come from ClubAppTest.
 */
package es.valrelor.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;

import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app under Robolectric with the stand-ins running. The
 * launcher activity is found through the manifest and started as Android would; each screen that
 * shows is printed as its visible texts and saved as target/run-NN-Screen.png. On the login screen
 * the stand-in's member logs in; on the home tabs they open a home section, the news, the management
 * tab (with its password) and each of its sections, the member card from the menu, then log out. Not a test (surefire runs *Test classes): mvn test -Dtest=AppRun
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rES")
public class AppRun extends ClubAppTest {

    /**
     * Numbers the picture files. show increments it before formatting, so the first screen is
     * run-01-<name>.
     */
    private int screens;
    /**
     * Every controller open has set up, so run can pause and stop each one at the end.
     */
    private final java.util.List<ActivityController<? extends Activity>> shown = new java.util.ArrayList<>();
    /**
     * Set on the first LoginActivity visit so credentials are typed only once, even if the login
     * screen shows again.
     */
    private boolean loggedIn;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        // At most eight screens are followed. The loop also stops when next returns null, either
        // because nothing started within ten seconds or because the started class cannot be
        // loaded.
        for (int step = 0; step < 8 && screen != null; step++) {
            act(screen);
            screen = next(screen);
        }
        // the app goes to the background: the SDK sends the events it holds
        for (ActivityController<? extends Activity> controller : shown) {
            controller.pause().stop();
        }
        settle();
        // Waits for at least one event; await throws an AssertionError after ten seconds.
        await(() -> !sdkServer.events().isEmpty());
        System.out.println("== events received by the SDK server stand-in: " + sdkServer.events().size());
        System.out.println("== end of the run");
    }

    private Activity open(Intent intent) throws Exception {
        // buildActivity needs a class, so the component's class name is loaded by reflection, and
        // the intent is passed on with its extras.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible; settle
        // then runs the main-looper work this queued.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        Activity activity = controller.get();
        settle();
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        // For example, the third screen shown, HomeTabsActivity, is saved as
        // run-03-HomeTabsActivity.
        String file = String.format("run-%02d-%s", ++screens, name);
        System.out.println("== screen " + name + " (target/" + file + ".png)");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        // Only the latest dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
        screenshot(activity, file);
    }

    /** What a member does on each screen of the run. */
    private void act(Activity screen) throws Exception {
        // Screens are recognised by simple class name; any other screen gets no input.
        if (screen.getClass().getSimpleName().equals("LoginActivity") && !loggedIn) {
            loggedIn = true;
            // The member is the first entry of members in the backend's data, and its nif and
            // password fill the form.
            JsonObject member = backend.data().getAsJsonArray("members").get(0).getAsJsonObject();
            System.out.println("-> log in as " + member.get("nif").getAsString());
            ((EditText) screen.findViewById(R.id.editUserName)).setText(member.get("nif").getAsString());
            ((EditText) screen.findViewById(R.id.editPassword)).setText(member.get("password").getAsString());
            screen.findViewById(R.id.buttonLogin).performClick();
        } else if (screen.getClass().getSimpleName().equals("HomeTabsActivity")) {
            JsonObject member = backend.data().getAsJsonArray("members").get(0).getAsJsonObject();
            System.out.println("-> home section: Bolsa de empleo");
            tap(screen, "Bolsa de empleo");
            System.out.println("-> news tab");
            tab(screen, R.id.tab_news);
            System.out.println("-> management tab, password");
            // The management tab asks for a password; the member's managementPassword is typed and
            // submitted, and the result is shown.
            tab(screen, R.id.tab_manage);
            ((EditText) screen.findViewById(R.id.inputPassword)).setText(member.get("managementPassword").getAsString());
            screen.findViewById(R.id.btnLoginManagement).performClick();
            settle();
            show(screen);
            tap(screen, "Mis datos personales");
            // visit opens each entry and comes back to this screen, so the entries are found one
            // after another in the same list.
            for (String entry : new String[] {"Datos personales", "Datos de afiliación", "Persona responsable",
                    "Direcciones", "Teléfonos", "Correos electrónicos"}) {
                visit(screen, entry);
            }
            // Going back leaves the personal-data list; the next entries are looked up on the
            // screen that remains.
            screen.onBackPressed();
            settle();
            for (String entry : new String[] {"Consultas y certificados", "Prestaciones económicas",
                    "Prestaciones de material", "Convenios con centros", "Bolsa de empleo", "Atención personal",
                    "Gestión de afiliación"}) {
                visit(screen, entry);
            }
            System.out.println("-> menu tab");
            tab(screen, R.id.tab_menu);
            visit(screen, "Tarjeta +Once");
            System.out.println("-> Cerrar sesión");
            // Logging out is the last input; run's loop then waits in next for the screen this
            // starts.
            click(screen.getWindow().getDecorView(), "Cerrar sesión");
        }
    }

    private void tab(Activity screen, int tab) throws Exception {
        ((BottomNavigationView) screen.findViewById(R.id.bottomNavigation)).setSelectedItemId(tab);
        settle();
        show(screen);
    }

    private void tap(Activity screen, String text) throws Exception {
        // Unlike visit, tap does not follow a started activity; the result is read from the same
        // screen.
        click(screen.getWindow().getDecorView(), text);
        settle();
        show(screen);
    }

    /** Taps the entry, shows the screen it opens, then goes back to the current one. */
    private void visit(Activity screen, String entry) throws Exception {
        System.out.println("-> " + entry);
        // An entry below the visible rows may not be laid out yet, so each visible list is
        // scrolled to its end and the click is tried once more. The second attempt's result is not
        // checked.
        if (!click(screen.getWindow().getDecorView(), entry)) {
            scrollDown(screen.getWindow().getDecorView());
            settle();
            click(screen.getWindow().getDecorView(), entry);
        }
        settle();
        // No started activity means the entry changed this screen in place, so this screen is
        // shown again.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        if (intent == null) {
            show(screen);
            return;
        }
        // A started class that cannot be loaded is reported and skipped, so the run goes on with
        // the next entry.
        try {
            Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("== " + intent.getComponent().getShortClassName() + " is not in the build yet");
            return;
        }
        // open prints and pictures the new screen; finishing it returns to the current one, while
        // its controller stays in shown for the final pause and stop.
        open(intent).finish();
        settle();
    }

    /** Scrolls the visible lists to their end, so that their last rows are laid out. */
    private static void scrollDown(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // For an adapter with 12 items, scrolling to position 11 lays out the last row.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollDown(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Taps the visible view showing the text (or the row holding it). */
    private static boolean click(View view, String text) {
        // Like collect in ClubAppTest, this ignores views that are not VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first and depth-first, so a later view with the
            // same text is found before an earlier one.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                    // A parent with a click listener, such as a row, is clicked instead of its
                    // label. A match ends the search even when performClick finds no listener and
                    // returns false.
                    return (view.hasOnClickListeners() ? view : child).performClick();
                }
                if (click(child, text)) return true;
            }
        }
        return false;
    }

    /** The screen the current one opens next, or null when it opens none. */
    private Activity next(Activity current) throws Exception {
        // Polls for up to ten seconds in half-second settle rounds. On timeout the current screen
        // is shown once more and null stops run's loop.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(current).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                show(current);
                return null;
            }
            settle();
        }
        // This takes the intent that the peek above only looked at, so it is not seen again.
        Intent intent = shadowOf(current).getNextStartedActivity();
        try {
            Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("== " + intent.getComponent().getShortClassName() + " is not in the build yet");
            return null;
        }
        return open(intent);
    }
}
