package es.valrelor.club.presentation.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity;
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList;
import es.valrelor.clubonce.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import repositories.LoginManagementRepository;
import repositories.LoginRepository;

/**
 * The personal data screens' tests: the member logged in and in the management area, as the login
 * screens leave it, and the screens started from the intents the app builds.
 */
public abstract class PersonalDataTestBase extends ClubAppTest {

    /**
     * Logs in the member and the management area through the repositories, without going through
     * any screen.
     */
    protected void logIn() {
        inject(LoginRepository.class).login("12345678Z", "Clave2024");
        inject(LoginRepository.class).saveCredentials("12345678Z", "Clave2024");
        inject(LoginManagementRepository.class).loginWithPassword("Gestiona24");
    }

    /** The home tabs of the logged-in member, on the given tab (the management tab logs in to the management area). */
    protected HomeTabsActivity home(int tab) throws InterruptedException {
        // A stored session lets the home tabs open already logged in.
        storeSession();
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(tab);
        settle();
        // Only the management tab asks for the password, and its form may appear after the tab
        // switch, so the test waits for it.
        if (tab == R.id.tab_manage) {
            await(() -> home.findViewById(R.id.inputPassword) != null);
            ((TextView) home.findViewById(R.id.inputPassword)).setText("Gestiona24");
            click(home, R.id.btnLoginManagement);
        }
        return home;
    }

    /** Taps the entry with this text once it shows. */
    protected static void tap(Activity activity, String text) throws InterruptedException {
        // The search runs again at each call; the second call returns the view that the wait
        // found.
        await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View entry = find(activity.getWindow().getDecorView(), text);
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View) entry = (View) entry.getParent();
        entry.performClick();
        settle();
    }

    /**
     * Depth-first search over visible views only; a hidden view hides its whole subtree. Children
     * are searched from last to first, so the view drawn on top wins when several show the text.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A screen of the personal data section, as the member reaches it from the management tab. */
    protected <T extends Activity> T fromManagement(String entry) throws InterruptedException {
        HomeTabsActivity home = home(R.id.tab_manage);
        tap(home, "Mis datos personales");
        tap(home, entry);
        return next(home);
    }

    /** The screen of a management section child, as SectionManagementModel and Navigator.openActivity open it. */
    protected <T extends Activity> T openSection(int code) {
        // Only the code carries a value; getActivityClass picks the screen class from it.
        SectionManagementModel section = new SectionManagementModel(code, "", null, new ArrayList<>());
        @SuppressWarnings("unchecked")
        Class<T> screen = (Class<T>) section.getActivityClass();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen that the given one started last, started as Android would. */
    protected static <T extends Activity> T next(Activity from) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from the queue, so it is read only once.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        Intent intent = started[0];
        try {
            @SuppressWarnings("unchecked")
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that can't be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    /** The texts of the rows of a list once it holds some. */
    protected static List<String> rows(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null);
        // Robolectric does no layout on its own. A width of 480 px and a height of 20000 px let
        // the list bind all its rows so texts finds each one. A height spec of 0 is UNSPECIFIED.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 20000);
        return texts(list);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the action (add or edit) of the block at this position of a block list. */
    protected static void tapBlock(Activity activity, int listId, int position) throws InterruptedException {
        // rows waits for the adapter and lays out the list, so the children exist before one is
        // taken by position.
        rows(activity, listId);
        RecyclerView list = activity.findViewById(listId);
        list.getChildAt(position).findViewById(R.id.llBlockAction).performClick();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks an option of a selector from the list its tap opens, once that list offers it (lists load in the background). */
    protected static void pick(Activity activity, int selectorId, String option) throws InterruptedException {
        TextSelectorList selector = activity.findViewById(selectorId);
        int[] position = {-1};
        // Each attempt taps the selector again. While its options are still loading, the tap shows
        // no list or a list without the option, and offered closes it.
        await(() -> (position[0] = offered(selector, option)) != -1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position[0], position[0]);
        // Running the main looper applies the choice before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the selector: the option's position in the list it opened, or -1 (that list is closed again). */
    private static int offered(TextSelectorList selector, String option) {
        // The dialog shown before the tap tells a newly opened list apart from an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        selector.performClick();
        Dialog after = ShadowDialog.getLatestDialog();
        if (after == before || !(after instanceof AlertDialog) || ((AlertDialog) after).getListView() == null) return -1;
        ListView options = ((AlertDialog) after).getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Options are compared by their string form, so the adapter's items must print as the
            // shown text.
            if (option.equals(String.valueOf(options.getAdapter().getItem(i)))) return i;
        }
        // Closed only when the option is missing; a found option leaves the list open for pick.
        after.dismiss();
        return -1;
    }

    /** Waits for a dialog that shows this text. */
    protected static void awaitDialog(String text) throws InterruptedException {
        // Matches any text in the dialog's window: title, message or button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
    }

    /** Accepts the dialog on screen. */
    protected static void accept() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog with its own layout has this accept button. Otherwise the AlertDialog's
        // positive button is used, and any other dialog fails the cast.
        View button = dialog.findViewById(R.id.acceptButtonDialog);
        if (button == null) button = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
