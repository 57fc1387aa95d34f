/*
 * Drives the affiliation management screen through Robolectric for each of its four sections,
 * filling forms the way a user would and then checking the confirmation text and the request kept
 * by the test backend. Each test starts from open(), which logs into the management area and
 * launches the container activity with four section models. The row clicked in recyclerViewMenu
 * picks a section by its position in that list. sent() is the shared last step of every successful
 * submission: it waits for the confirmation subtitle, checks it and returns the first stored
 * affiliation request. Failure tests instead look for a dialog and check that nothing was posted
 * or stored.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.club.presentation.ui.management.ManagementAreaTest;
import es.valrelor.clubonce.R;

public class MGMAffiliationTest extends ManagementAreaTest {

    /** A 1x1 PNG image. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * Expected confirmation subtitle after a successful request; sent() compares it exactly, so
     * any change to this wording fails every success test at once.
     */
    private static final String SENT = "Hemos recibido su solicitud. Le contestaremos en un plazo de 15 días.";

    private Activity activity;

    @Before
    public void open() throws Exception {
        loginManagement();
        // The order is significant: tests click rows 0 to 3 and expect renewal, visual conditions,
        // certifications and ophthalmological certificate in that order, each with ids 801 to 804
        // and no subsections.
        ArrayList<SectionModel> sections = new ArrayList<>(Arrays.asList(
                new SectionManagementModel(801, "Renovación del carné", null, Collections.emptyList()),
                new SectionManagementModel(802, "Condiciones visuales", null, Collections.emptyList()),
                new SectionManagementModel(803, "Certificaciones", null, Collections.emptyList()),
                new SectionManagementModel(804, "Certificado oftalmológico", null, Collections.emptyList())));
        // setup() takes the activity through create, start and resume, so its views exist before a
        // test touches them.
        activity = Robolectric.buildActivity(MGMAffiliationContainerActivity.class,
                MGMAffiliationContainerActivity.Launcher.createIntent(RuntimeEnvironment.getApplication(), sections)).setup().get();
    }

    private void choose(int selector, int index) throws InterruptedException {
        pickItem(activity, selector, index);
    }

    private JsonObject sent() throws InterruptedException {
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals(SENT, text(activity, R.id.feedSubtitleText));
        // Only index 0 is read, so each success test must leave exactly one request in the
        // member's affiliationRequests array.
        return member().getAsJsonArray("affiliationRequests").get(0).getAsJsonObject();
    }

    @Test
    public void cardRenewalWithADocument() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 0);
        choose(R.id.reasonSelector, 1);
        // Choosing reason index 1 is what reveals the document section; the document attach button
        // below is used only after this wait.
        waitFor(() -> shown(activity, R.id.documentSection));
        pickFile(activity, R.id.photoAttachButton, "foto.png", PNG.length, PNG);
        // A zero-filled array of 2048 bytes with a matching reported size keeps the PDF far below
        // the size that triggers the alert in photoFormatAndSizeErrors.
        pickFile(activity, R.id.documentAttachButton, "dni.pdf", 2048, new byte[2048]);
        ((EditText) activity.findViewById(R.id.editTextObservation)).setText("Nuevo domicilio");
        click(activity, R.id.buttonSend);
        JsonObject request = sent();
        assertEquals("05", request.get("reasonCode").getAsString());
        assertEquals("foto.png", request.get("photoName").getAsString());
        assertEquals("dni.pdf", request.get("observation").getAsString());
        assertEquals("Nuevo domicilio", request.get("extra").getAsString());
    }

    @Test
    public void photoFormatAndSizeErrors() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 0);
        choose(R.id.reasonSelector, 0);
        // The GIF is refused even though its bytes are a valid PNG, so the format check does not
        // accept a file by its content alone.
        pickFile(activity, R.id.photoAttachButton, "foto.gif", PNG.length, PNG);
        click(activity, R.id.buttonSend);
        // Closing the format dialog through its accept button returns to the same form, so the
        // second attempt runs with the reason still chosen.
        dialogWith(activity.getString(R.string.image_format_error)).findViewById(R.id.acceptButtonDialog).performClick();
        // The reported size is 6L * 1024 * 1024 = 6291456 bytes while only the small PNG is
        // supplied, so the size alert is driven by the reported size, not the data; the L keeps
        // the product in long arithmetic.
        pickFile(activity, R.id.photoAttachButton, "foto.png", 6L * 1024 * 1024, PNG);
        click(activity, R.id.buttonSend);
        dialogWith(activity.getString(R.string.file_maximum_size_alert));
        // Neither failed attempt may reach the renewal endpoint: both errors must stop the form
        // before it posts.
        assertFalse(received("POST affiliation/carnet-renewal"));
    }

    @Test
    public void visualConditionsWithOtherCondition() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 1);
        // Index 2 of the visual conditions list is the choice that opens the free-text observation
        // layout awaited next, and it is stored as category "03".
        choose(R.id.mgm_affiliation_visual_conditions_text_selector_list, 2);
        waitFor(() -> shown(activity, R.id.mgm_affiliation_visual_conditions_observation_layout));
        ((EditText) activity.findViewById(R.id.editTextObservationOthers)).setText("Hemianopsia");
        pickFile(activity, R.id.mgm_affiliation_visual_conditions_add, "justificante.png", PNG.length, PNG);
        click(activity, R.id.mgm_affiliation_visual_conditions_button_confirm);
        JsonObject request = sent();
        assertEquals("03", request.get("category").getAsString());
        assertEquals("justificante.png", request.get("reason").getAsString());
        assertEquals("Hemianopsia", request.get("observations").getAsString());
    }

    @Test
    public void certifications() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 2);
        choose(R.id.textSelectorReasons, 1);
        ((EditText) activity.findViewById(R.id.editTextObservation)).setText("Para el ayuntamiento");
        click(activity, R.id.buttonSubmit);
        JsonObject request = sent();
        assertEquals("C2", request.get("certificateFile").getAsString());
        assertEquals("Para el ayuntamiento", request.get("certificateCode").getAsString());
    }

    @Test
    public void ophthalmologicalCertificate() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 3);
        // The reason buttons arrive after the reasons load, so the wait covers both the group
        // showing and its two children existing. RadioGroup.check takes a view id, not a position,
        // so 1 must be the id of one of those buttons.
        waitFor(() -> shown(activity, R.id.radioGroupReasons)
                && ((RadioGroup) activity.findViewById(R.id.radioGroupReasons)).getChildCount() == 2);
        ((RadioGroup) activity.findViewById(R.id.radioGroupReasons)).check(1);
        // Selecting that reason reveals the layout holding the observation field filled in next.
        waitFor(() -> shown(activity, R.id.layoutAdditionalInfo));
        ((EditText) activity.findViewById(R.id.editTextObservation)).setText("Pérdida de visión en el ojo izquierdo");
        click(activity, R.id.buttonSubmit);
        JsonObject request = sent();
        assertEquals("02", request.get("certificateCode").getAsString());
        assertEquals("Pérdida de visión en el ojo izquierdo", request.get("certificateFile").getAsString());
    }

    @Test
    public void reasonsLoadFailureGoesBack() throws Exception {
        // The menu must be up before the sessions expire, so only the request made by the click
        // below meets the expired session.
        waitFor(() -> shown(activity, R.id.recyclerViewMenu));
        // With the session gone, the certifications reasons request fails, and the screen is
        // expected to return to the menu instead of showing the reason selector.
        backend.expireSessions();
        clickRow(activity, R.id.recyclerViewMenu, 2);
        waitFor(() -> received("GET affiliation/certificaciones/reasons"));
        waitFor(() -> shown(activity, R.id.recyclerViewMenu));
        // A null lookup means the certifications form with its reason selector is no longer in the
        // view hierarchy.
        assertTrue(activity.findViewById(R.id.textSelectorReasons) == null);
    }

    @Test
    public void serverErrorIsShown() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 1);
        choose(R.id.mgm_affiliation_visual_conditions_text_selector_list, 0);
        pickFile(activity, R.id.mgm_affiliation_visual_conditions_add, "justificante.bmp", PNG.length, PNG);
        click(activity, R.id.mgm_affiliation_visual_conditions_button_confirm);
        // The expected dialog repeats the file name given above, and the member's request array
        // must stay empty afterwards.
        dialogWith("El formato del archivo justificante.bmp no está admitido.");
        assertEquals(0, member().getAsJsonArray("affiliationRequests").size());
    }
}
