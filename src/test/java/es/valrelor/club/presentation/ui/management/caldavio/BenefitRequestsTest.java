/*
 * Exercises the benefit requests end to end, through economic, agreement and material requests.
 * Open goes from the home tabs through the management tab's login to a section row, builds the
 * activity that row starts, and keeps it in current. Every view helper then searches the primary
 * fragment of that activity's NavHostFragment, so lookups reach the step on screen rather than
 * earlier ones. Each test walks data sheet, options, documents and terms, then reads the request
 * the backend stored under preeco.procedures. File sizes and limits are in bytes, built from MB.
 */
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import es.valrelor.club.ClubAppTest;
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.List;


/** The three benefit requests, from the management tab to their feedback, against the stand-in. */
@Config(qualifiers = "w411dp-h1600dp")
public class BenefitRequestsTest extends ClubAppTest {

    @Test
    public void economicRequestsOfEachTypeAreSentFromTheMenu() throws Exception {
        // Each row holds the menu entry to tap, the option label to switch on, the expected
        // tramite value, and the options key that must end with exactly one entry.
        String[][] types = {
                {"Prestación de empleo", "En desempleo", "empleo", "situacion"},
                {"Prestación de estudios", "Universidad", "estudio", "nivel"},
                {"Prestación de bienestar social", "Cuidados en el hogar", "bienestar", "necesidad"}};
        // The assertions read procedure(i), so each pass is expected to append one procedure after
        // those of earlier passes.
        for (int i = 0; i < types.length; i++) {
            String[] type = types[i];
            // Open runs again on every pass and builds a fresh home and request activity. On later
            // passes the management password field may be absent because the session is kept,
            // which open tolerates.
            FragmentActivity activity = open("Prestaciones económicas");
            assertEquals("Prestaciones económicas", ((TextView) activity.findViewById(R.id.title_toolbar_popup)).getText().toString());
            // Picks the economic sub-type row by its exact text; clickText climbs to the
            // RecyclerView row that holds it.
            clickText(type[0]);
            click(R.id.infoDocButton);
            // The data sheet fills in the member's name asynchronously, so the test waits for it
            // before continuing past that step.
            await(() -> text(R.id.fullnameText).equals("María López García"));
            click(R.id.btnRequest);
            await(() -> switchTitled(type[1]) != null);
            toggleOption(type[1]);
            click(R.id.btnRequest);
            // The documents step is reached once its file area is shown.
            await(() -> visible(R.id.fileLayout));
            pickFile(activity, "justificante.pdf", 4096);
            click(R.id.btnRequest);
            acceptTermsAndSend();
            await(() -> visible(R.id.feedTitleText));

            JsonObject procedure = procedure(i);
            assertEquals(type[2], procedure.get("tramite").getAsString());
            assertTrue(text(R.id.feedSubtitleText).contains(procedure.get("id").getAsString()));
            assertEquals(1, procedure.getAsJsonObject("options").getAsJsonArray(type[3]).size());
            assertTrue(procedure.get("sent").getAsBoolean());
            // On the feedback screen the top app bar is hidden.
            assertFalse(activity.findViewById(R.id.topAppBar).isShown());
        }
    }

    @Test
    public void agreementRequestIsSentAndShowsItsFeedback() throws Exception {
        FragmentActivity activity = open("Convenios con centros");
        click(R.id.infoDocButton);
        await(() -> text(R.id.fullnameText).equals("María López García"));
        click(R.id.btnRequest);
        // The centre typed here must come back unchanged in the stored procedure's centre field.
        type(R.id.inputPersonalCareCenter, "Centro de recursos de Valladolid");
        click(R.id.btnRequest);
        await(() -> visible(R.id.fileLayout));
        pickFile(activity, "informe.pdf", 1024);
        click(R.id.btnRequest);
        // switchTitularManifest1 appears only on this request's terms step; settling lets the step
        // finish laying out before its conditions link is tapped.
        await(() -> visible(R.id.switchTitularManifest1));
        settle();
        // Opens the agreement's own conditions page, checks its URL, and returns to the terms
        // step.
        openTermsAndComeBack(activity, "https://webservice.example/html/webview/condiciones-uso-convenio.html");
        // Switches on the two common terms and the holder's declaration before continuing.
        for (int id : new int[]{R.id.switchToggleOne, R.id.switchToggleTwo, R.id.switchTitularManifest1}) toggle(id);
        click(R.id.buttonContinue);
        await(() -> visible(R.id.feedTitleText));

        assertEquals("Su solicitud se ha enviado correctamente", text(R.id.feedTitleText));
        JsonObject procedure = procedure(0);
        assertTrue(text(R.id.feedSubtitleText).contains(procedure.get("id").getAsString()));
        assertEquals("Centro de recursos de Valladolid", procedure.get("centre").getAsString());
        assertEquals("informe.pdf", procedure.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(procedure.get("sent").getAsBoolean());
        // The stored terms carry a beca flag set to true.
        assertTrue(procedure.getAsJsonObject("terms").get("beca").getAsBoolean());
    }


    @Test
    public void materialRequestIsSentAndShowsItsFeedback() throws Exception {
        FragmentActivity activity = openMaterialOptions();
        toggleOption("Línea braille");
        toggleOption("Envío a domicilio");
        click(R.id.btnRequest);
        await(() -> visible(R.id.fileLayout));
        // Picks a first file, then taps its row, which removes it: the file area shows again. The
        // procedure is later stored with presupuesto.pdf, 2048 bytes, as its first file.
        pickFile(activity, "borrador.pdf", 1024);
        ((ViewGroup) view(R.id.recyclerViewFiles)).getChildAt(0).performClick();
        idle();
        assertTrue(visible(R.id.fileLayout));
        pickFile(activity, "presupuesto.pdf", 2048);
        click(R.id.btnRequest);
        await(() -> visible(R.id.switchToggleOne));
        // Going back from terms to documents must keep the picked file listed, as the next
        // assertion checks.
        activity.findViewById(R.id.backButton).performClick();
        idle();
        assertTrue(texts(view(R.id.recyclerViewFiles)).contains("presupuesto.pdf"));
        click(R.id.btnRequest);
        acceptTerms();
        // After returning from the conditions page, continue stays disabled with only one switch
        // on, as the next lines check.
        openTermsAndComeBack(activity, "https://webservice.example/html/webview/condiciones-uso.html");
        toggle(R.id.switchToggleOne);
        assertFalse(view(R.id.buttonContinue).isEnabled());
        toggle(R.id.switchToggleTwo);
        click(R.id.buttonContinue);
        await(() -> visible(R.id.feedTitleText));

        JsonObject procedure = procedure(0);
        assertTrue(text(R.id.feedSubtitleText).contains(procedure.get("id").getAsString()));
        // Options are stored as short codes in JSON arrays; toString compares the whole array,
        // including its single element.
        assertEquals("[\"braille\"]", procedure.getAsJsonObject("options").get("material").toString());
        assertEquals("[\"domicilio\"]", procedure.getAsJsonObject("options").get("entrega").toString());
        assertEquals(2048, procedure.getAsJsonArray("files").get(0).getAsJsonObject().get("size").getAsInt());
        assertTrue(procedure.get("sent").getAsBoolean());
    }

    @Test
    public void aFileOver12MbIsRefused() throws Exception {
        FragmentActivity activity = openMaterialDocuments();
        // 13 * MB is 13,631,488 bytes, over the 12,582,912 bytes of 12 * MB. The file is refused
        // as it is picked: the list stays hidden and continue disabled.
        pickFile(activity, "escaneo.pdf", 13 * MB);

        assertTrue(dialogTexts().contains("Cada documento puede ocupar como máximo 12 MB."));
        assertFalse(visible(R.id.recyclerViewFiles));
        assertFalse(view(R.id.btnRequest).isEnabled());
    }

    @Test
    public void filesOver25MbInAllAreNotSent() throws Exception {
        FragmentActivity activity = openMaterialDocuments();
        // Each file is under 12 MB, but 10 + 10 + 6 = 26 MB is over 25 MB in total. The total is
        // checked on continue, and the procedure is left with an empty files array.
        pickFile(activity, "uno.pdf", 10 * MB);
        pickFile(activity, "dos.pdf", 10 * MB);
        pickFile(activity, "tres.pdf", 6 * MB);
        click(R.id.btnRequest);
        settle();

        assertTrue(dialogTexts().contains("Los documentos pueden ocupar como máximo 25 MB en total."));
        assertEquals(0, procedure(0).getAsJsonArray("files").size());
        assertTrue(visible(R.id.fileLayout));
    }

    @Test
    public void aRequestWithoutItsRequiredOptionIsRefused() throws Exception {
        openMaterialOptions();
        // An option outside «Material solicitado» alone does not satisfy that group, so the app
        // refuses before the backend stores any procedure and stays on the options step.
        toggleOption("Recogida en la oficina");
        click(R.id.btnRequest);
        await(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(dialogTexts().contains("Seleccione al menos una opción en «Material solicitado»."));
        assertEquals(0, backend.data().getAsJsonObject("preeco").getAsJsonArray("procedures").size());
        assertTrue(visible(R.id.rvSectionsBR));
    }

    @Test
    public void aRejectedSendShowsTheServersMessage() throws Exception {
        FragmentActivity activity = openMaterialOptions();
        toggleOption("Bastón");
        click(R.id.btnRequest);
        await(() -> visible(R.id.fileLayout));
        pickFile(activity, "informe.pdf", 512);
        click(R.id.btnRequest);
        // Marks the draft as unsent and appends an earlier sent copy under another id. The test
        // expects the backend to refuse the send with a message naming that id, leaving the draft
        // unsent and the terms step on screen.
        procedure(0).addProperty("sent", false);
        // deepCopy, so changing the copy's id and sent flag leaves procedure(0) untouched.
        JsonObject earlier = procedure(0).deepCopy();
        earlier.addProperty("id", "PR-2025-00077");
        earlier.addProperty("sent", true);
        backend.data().getAsJsonObject("preeco").getAsJsonArray("procedures").add(earlier);
        acceptTermsAndSend();
        await(() -> ShadowDialog.getLatestDialog() != null);

        assertTrue(dialogTexts().contains("Ya tiene una prestación de material en trámite (PR-2025-00077)."));
        assertFalse(procedure(0).get("sent").getAsBoolean());
        assertTrue(visible(R.id.buttonContinue));
    }

    /**
     * Opens the material section, passes the data sheet once the member's name shows, and waits
     * for the options list.
     */
    private FragmentActivity openMaterialOptions() throws Exception {
        FragmentActivity activity = open("Prestaciones de material");
        click(R.id.infoDocButton);
        await(() -> text(R.id.fullnameText).equals("María López García"));
        click(R.id.btnRequest);
        await(() -> switchTitled("Línea braille") != null);
        return activity;
    }

    /**
     * Also switches on one valid option, so the request reaches the documents step.
     */
    private FragmentActivity openMaterialDocuments() throws Exception {
        FragmentActivity activity = openMaterialOptions();
        toggleOption("Lupa electrónica");
        click(R.id.btnRequest);
        await(() -> visible(R.id.fileLayout));
        return activity;
    }

    /**
     * Waits for the terms switches, settles, then turns both on; continue needs both.
     */
    private void acceptTerms() throws InterruptedException {
        await(() -> visible(R.id.switchToggleOne));
        settle();
        toggle(R.id.switchToggleOne);
        toggle(R.id.switchToggleTwo);
    }

    private void acceptTermsAndSend() throws InterruptedException {
        acceptTerms();
        click(R.id.buttonContinue);
    }

    /** Opens the conditions link, checks the page it loads, and goes back to the terms. */
    private void openTermsAndComeBack(FragmentActivity activity, String url) throws InterruptedException {
        // Uses the click helper, so a disabled link fails with its name; back then returns from
        // the conditions page to the terms step.
        click(R.id.textRespTerms);
        assertEquals(url, shadowOf((WebView) view(R.id.infoTermsWebView)).getLastLoadedUrl());
        activity.findViewById(R.id.backButton).performClick();
        idle();
    }

    // ---- helpers -------------------------------------------------------------------------

    private FragmentActivity current;

    /**
     * Opens a request as the member does: home tabs, management login, then the section, whose
     * screen the Navigator starts.
     */
    @SuppressWarnings("unchecked")
    private FragmentActivity open(String section) throws Exception {
        // Storing the session first lets the home tabs open as a logged-in member.
        storeSession();
        HomeTabsActivity home = Robolectric.buildActivity(HomeTabsActivity.class).setup().get();
        await(() -> texts(home.getWindow().getDecorView()).contains("Actividades"));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.tab_manage);
        settle();
        EditText password = home.findViewById(R.id.inputPassword);
        if (password != null) { // the management session is kept after the first login
            password.setText("Gestiona24");
            home.findViewById(R.id.btnLoginManagement).performClick();
        }
        // The management menu loads asynchronously, so the test polls for the section text before
        // looking up its row.
        await(() -> findText(home.getWindow().getDecorView(), section) != null);
        // The matching TextView need not be clickable itself; the loop climbs to the nearest
        // ancestor with a click listener.
        View row = findText(home.getWindow().getDecorView(), section);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent intent = nextStarted(home);
        // The class to build is read from the intent the row started, so whichever activity the
        // navigator chose is launched with that intent; the cast takes it as a FragmentActivity.
        Class<? extends FragmentActivity> type = (Class<? extends FragmentActivity>) Class.forName(intent.getComponent().getClassName());
        // Kept in current, so screen and every view helper search this activity.
        current = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return current;
    }

    /**
     * Takes the NavHostFragment among the activity's fragments (the last one if there are several)
     * and returns its primary navigation fragment's view; requireView throws if that fragment has
     * no view yet.
     */
    private View screen() {
        NavHostFragment host = null;
        for (Fragment fragment : current.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) host = (NavHostFragment) fragment;
        }
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private View view(int id) {
        View view = screen().findViewById(id);
        // Failing with the resource entry name makes a missing view readable in the test output.
        if (view == null) throw new AssertionError("no view " + current.getResources().getResourceEntryName(id));
        return view;
    }

    /**
     * Unlike view, this returns false for a missing view, so it can be polled before a step
     * appears.
     */
    private boolean visible(int id) {
        View view = screen().findViewById(id);
        return view != null && view.isShown();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        View view = view(id);
        // performClick would fire on a disabled view, so this assertion makes clicking a disabled
        // control fail the test with the view's name.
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
        // Tapping the file area starts the chooser for a result. The test then registers content
        // for a test URI and answers the chooser with it.
        view(R.id.fileLayout).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = Uri.parse("content://es.valrelor.clubonce.test/" + name);
        // A zeroed array of the requested size backs the stream, so the content length equals the
        // reported size.
        byte[] bytes = new byte[size];
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        // Every query gets the same answer: the cursor is always on its first row, SIZE is column
        // 1 and any other column 0. Strings return the name and longs the size, so the app reads
        // both whatever projection it asks for.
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

    /**
     * 1,048,576 bytes.
     */
    private static final int MB = 1024 * 1024;

    /** The ItemBrListSwitch of the option with this label, on the current screen. */
    private ViewGroup switchTitled(String label) {
        return find(screen(), label);
    }

    /**
     * Depth-first search for the first ItemBrListSwitch whose child 0 text equals the label. It
     * returns null when none matches, which await treats as not yet shown.
     */
    private static ViewGroup find(View view, String label) {
        if (view instanceof es.valrelor.club.presentation.widget.ItemBrListSwitch
                && ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString().equals(label)) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows this text. */
    private void clickText(String text) throws InterruptedException {
        // Climbs from the matching text to the direct child of a RecyclerView, which is the row
        // itself, and taps that.
        View view = findText(screen(), text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given text, or
     * null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void toggleOption(String label) throws InterruptedException {
        // Child 1 of an ItemBrListSwitch is taken as its switch, as in toggle; child 0 holds the
        // label that find matches.
        switchTitled(label).getChildAt(1).performClick();
        idle();
    }

    /**
     * Reads the texts of the latest dialog; the tests call this only after a dialog is expected to
     * be showing.
     */
    private static List<String> dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * The procedures the backend has stored, in the order they were created.
     */
    private JsonObject procedure(int index) {
        return backend.data().getAsJsonObject("preeco").getAsJsonArray("procedures").get(index).getAsJsonObject();
    }

    /** Runs the main looper, letting animations and posted frames through. */
    private static void idle() throws InterruptedException {
        // Five 200 ms steps advance the looper clock by one second in all. The short real sleeps
        // give other threads time to post their results onto the looper between steps.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(5);
        }
    }
}
