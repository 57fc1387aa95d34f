package es.valrelor.club.presentation.ui.management.caldavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.common.BaseActivity;
import es.valrelor.clubonce.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import app.navigation.Navigator;
import repositories.LoginManagementRepository;
import repositories.LoginRepository;

/** The three benefit requests, from the Navigator's intent to their feedback, against the stand-in. */
public class BenefitRequestsTest extends ClubAppTest {

    /** A screen of the app to open the requests from, as the management tab does. */
    public static class Host extends BaseActivity {
        @Override
        protected int getLayoutResId() {
            return R.layout.fragment_br_info_terms;
        }
    }

    @Before
    public void logIn() {
        inject(LoginRepository.class).login("12345678Z", "Clave2024");
        inject(LoginRepository.class).saveCredentials("12345678Z", "Clave2024");
        inject(LoginManagementRepository.class).loginWithPassword("Gestiona24");
    }

    @Test
    public void agreementRequestIsSentAndShowsItsFeedback() throws Exception {
        FragmentActivity activity = open(navigator -> navigator.openCaldaVioAgreement(host()));
        click(R.id.infoDocButton);
        await(() -> text(R.id.fullnameText).equals("María López García"));
        click(R.id.btnRequest);
        type(R.id.inputPersonalCareCenter, "Centro de recursos de Valladolid");
        click(R.id.btnRequest);
        await(() -> visible(R.id.fileLayout));
        pickFile(activity, "informe.pdf", 1024);
        click(R.id.btnRequest);
        await(() -> visible(R.id.switchTitularManifest1));
        settle();
        for (int id : new int[]{R.id.switchToggleOne, R.id.switchToggleTwo, R.id.switchTitularManifest1}) toggle(id);
        click(R.id.buttonContinue);
        await(() -> visible(R.id.feedTitleText));

        assertEquals("Solicitud enviada", text(R.id.feedTitleText));
        JsonObject procedure = procedure(0);
        assertTrue(text(R.id.feedSubtitleText).contains(procedure.get("id").getAsString()));
        assertEquals("Centro de recursos de Valladolid", procedure.get("centre").getAsString());
        assertEquals("informe.pdf", procedure.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(procedure.get("sent").getAsBoolean());
        assertTrue(procedure.getAsJsonObject("terms").get("beca").getAsBoolean());
    }

    // ---- helpers -------------------------------------------------------------------------

    private FragmentActivity current;

    private Activity host() {
        return hostActivity;
    }

    private Activity hostActivity;

    /** Opens a request the way the app does: the Navigator's intent, started as Android would. */
    @SuppressWarnings("unchecked")
    private FragmentActivity open(Consumer<Navigator> open) throws Exception {
        hostActivity = Robolectric.buildActivity(Host.class).setup().get();
        open.accept(inject(Navigator.class));
        Intent intent = shadowOf(hostActivity).getNextStartedActivity();
        Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return current;
    }

    private View screen() {
        NavHostFragment host = null;
        for (Fragment fragment : current.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) host = (NavHostFragment) fragment;
        }
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private View view(int id) {
        View view = screen().findViewById(id);
        if (view == null) throw new AssertionError("no view " + current.getResources().getResourceEntryName(id));
        return view;
    }

    private boolean visible(int id) {
        View view = screen().findViewById(id);
        return view != null && view.isShown();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        View view = view(id);
        assertTrue(current.getResources().getResourceEntryName(id) + " enabled", view.isEnabled());
        view.performClick();
        idle();
    }

    private void type(int id, String text) throws InterruptedException {
        ((EditText) view(id)).setText(text);
        idle();
    }

    /** Turns on the switch of an ItemBrListSwitch. */
    private void toggle(int id) throws InterruptedException {
        ((ViewGroup) view(id)).getChildAt(1).performClick();
        idle();
    }

    /** Answers the file chooser with a document of the given size in bytes. */
    private void pickFile(Activity activity, String name, int size) throws InterruptedException {
        view(R.id.fileLayout).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://es.valrelor.clubonce.test/" + name);
        byte[] bytes = new byte[size];
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return OpenableColumns.SIZE.equals(column) ? 1 : 0; }
            @Override public String getString(int column) { return name; }
            @Override public long getLong(int column) { return size; }
            @Override public void close() { }
        });
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private JsonObject procedure(int index) {
        return backend.data().getAsJsonObject("preeco").getAsJsonArray("procedures").get(index).getAsJsonObject();
    }

    /** Runs the main looper, letting animations and posted frames through. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(5);
        }
    }
}
