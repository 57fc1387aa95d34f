package es.valrelor.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;

import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app under Robolectric with the stand-ins running. The
 * launcher activity is found through the manifest and started as Android would; each screen that
 * shows is printed as its visible texts and saved as target/run-NN-Screen.png. On the login screen
 * the stand-in's member logs in, then logs out from the menu tab. Not a test (surefire runs *Test classes): mvn test -Dtest=AppRun
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-rES")
public class AppRun extends ClubAppTest {

    private int screens;
    private boolean loggedIn;

    @Test
    public void run() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        for (int step = 0; step < 8 && screen != null; step++) {
            act(screen);
            screen = next(screen);
        }
        System.out.println("== end of the run");
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        String file = String.format("run-%02d-%s", ++screens, name);
        System.out.println("== screen " + name + " (target/" + file + ".png)");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog] " + String.join(" | ", texts(dialog.getWindow().getDecorView())));
        }
        screenshot(activity, file);
    }

    /** What a member does on each screen of the run. */
    private void act(Activity screen) throws Exception {
        if (screen.getClass().getSimpleName().equals("LoginActivity") && !loggedIn) {
            loggedIn = true;
            JsonObject member = backend.data().getAsJsonArray("members").get(0).getAsJsonObject();
            System.out.println("-> log in as " + member.get("nif").getAsString());
            ((EditText) screen.findViewById(R.id.editUserName)).setText(member.get("nif").getAsString());
            ((EditText) screen.findViewById(R.id.editPassword)).setText(member.get("password").getAsString());
            screen.findViewById(R.id.buttonLogin).performClick();
        } else if (screen.getClass().getSimpleName().equals("HomeTabsActivity")) {
            System.out.println("-> menu tab");
            ((BottomNavigationView) screen.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_menu);
            settle();
            show(screen);
            System.out.println("-> Cerrar sesión");
            click(screen.getWindow().getDecorView(), "Cerrar sesión");
        }
    }

    /** Taps the visible view showing the text (or the row holding it). */
    private static boolean click(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                    return (view.hasOnClickListeners() ? view : child).performClick();
                }
                if (click(child, text)) return true;
            }
        }
        return false;
    }

    /** The screen the current one opens next, or null when it opens none. */
    private Activity next(Activity current) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(current).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                show(current);
                return null;
            }
            settle();
        }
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
