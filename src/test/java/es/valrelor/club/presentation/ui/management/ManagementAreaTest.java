package es.valrelor.club.presentation.ui.management;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import es.valrelor.club.ClubAppTest;

/**
 * Base of the management procedures' tests: the member logged in to the app and to "gestiona"
 * through the app's own repositories, so the session cookies are kept as the logins keep them.
 */
public abstract class ManagementAreaTest extends ClubAppTest {

    /**
     * The app session is stored first, so the management login runs on top of it.
     */
    protected void loginManagement() {
        storeSession();
        inject(repositories.LoginManagementRepository.class).loginWithPassword("Gestiona24");
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time. The looper clock moves 50 ms each pass, so simulated
        // time runs far ahead of it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The short sleep gives other threads time to post their results to the main looper.
            Thread.sleep(5);
        }
    }

    protected static void click(Activity activity, int id) throws InterruptedException {
        waitFor(() -> shown(activity, id));
        activity.findViewById(id).performClick();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    protected static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // A missing view reads as "" instead of failing, so polling conditions can run before it
        // exists.
        return view == null ? "" : view.getText().toString();
    }

    /** Taps the row at position of the recycler view once it is laid out. */
    protected static void clickRow(Activity activity, int recyclerId, int position) throws InterruptedException {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(recyclerId);
            // A ViewHolder exists only once that position has been laid out.
            return list != null && list.isShown() && list.findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for a dialog on screen showing the text; returns the dialog. */
    protected static Dialog dialogWith(String text) throws InterruptedException {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may be an older, dismissed one, so it must also be showing.
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the selector's list dialog, tapping again until its options have loaded, and picks the item at index. */
    protected static void pickItem(Activity activity, int selector, int index) throws InterruptedException {
        waitFor(() -> {
            boolean open = ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            // Taps again while no list dialog is open, since early taps can land before the
            // options load. The result is the state before this tap, so the next pass sees it.
            if (!open && shown(activity, selector)) activity.findViewById(selector).performClick();
            return open;
        });
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /** The document picker hands back a file of that name and reported size. */
    protected static void pickFile(Activity activity, int opener, String name, long size, byte[] content) throws InterruptedException {
        Uri uri = Uri.parse("content://documents/" + name);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE));
        // The reported size comes from this cursor, not from the content length, so size limits
        // can be tested with small content.
        cursor.setResults(new Object[][]{{name, size}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        // Both are registered before the tap because the activity reads them when the result
        // arrives.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        click(activity, opener);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    protected JsonObject member() {
        return backend.data().getAsJsonObject("management").getAsJsonObject("members").getAsJsonObject("12345678Z");
    }

    protected boolean received(String call) {
        // Reads under the backend's lock so a check does not overlap a call being recorded.
        synchronized (backend) {
            return backend.received.contains(call);
        }
    }
}
