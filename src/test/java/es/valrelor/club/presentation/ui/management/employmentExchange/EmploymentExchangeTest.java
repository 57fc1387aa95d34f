/*
 * Drives the employment exchange container through its three sections, renewal of the demand, CV
 * upload and offer search, using ManagementAreaTest's polling helpers. Before each test the member
 * logs into management, and the activity is built from an intent carrying three section models.
 * Menu rows are addressed by position: 0 renewal, 1 CV, 2 search. After each action the tests wait
 * for a feedback text or dialog, then read the member's record in the backend data to check what
 * the server stored.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.domain.model.SectionModel;
import es.valrelor.club.presentation.ui.management.ManagementAreaTest;
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList;
import es.valrelor.clubonce.R;

public class EmploymentExchangeTest extends ManagementAreaTest {

    /**
     * Built anew before each test, so no screen state carries over between tests.
     */
    private Activity activity;

    @Before
    public void open() throws Exception {
        // Logs into management through the repositories before the activity starts, so its section
        // screens find the session already in place.
        loginManagement();
        // The list order fixes the menu row positions that clickRow uses below.
        ArrayList<SectionModel> sections = new ArrayList<>(Arrays.asList(
                new SectionManagementModel(601, "Renovación de la demanda", null, Collections.emptyList()),
                new SectionManagementModel(602, "Mi currículum", null, Collections.emptyList()),
                new SectionManagementModel(603, "Buscar ofertas", null, Collections.emptyList())));
        Intent intent = EmploymentExchangeContainerActivity.Companion.newIntent(
                RuntimeEnvironment.getApplication(), sections, "Bolsa de empleo");
        activity = Robolectric.buildActivity(EmploymentExchangeContainerActivity.class, intent).setup().get();
    }

    @Test
    public void registrationSwitchChangesTheMemberOnTheServer() throws Exception {
        waitFor(() -> shown(activity, R.id.recyclerViewMenu));
        activity.findViewById(R.id.switchEmploymentExchange).performClick();
        // Turning the switch off hides the menu and stores bolemp as false for the member.
        waitFor(() -> !shown(activity, R.id.recyclerViewMenu));
        assertFalse(member().get("bolemp").getAsBoolean());
    }

    private void pick(String name, long size) throws InterruptedException {
        // The same size is both the reported size and the content length; the int cast covers the
        // sizes used here.
        pickFile(activity, R.id.fileLayout, name, size, new byte[(int) size]);
    }

    @Test
    public void cvUploadShowsTheServerMessage() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 1);
        // Waits for the last update date from the server, so the CV screen has loaded before a
        // file is picked.
        waitFor(() -> text(activity, R.id.textDateUpdate).equals("03/02/2026"));
        pick("cv_2026.pdf", 2048);
        waitFor(() -> text(activity, R.id.fileTitle).equals("cv_2026.pdf"));
        click(activity, R.id.submitButton);
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals("Hemos recibido tu currículum cv_2026.pdf.", text(activity, R.id.feedSubtitleText));
        assertEquals("cv_2026.pdf", member().getAsJsonObject("cv").get("name").getAsString());
    }

    @Test
    public void cvOverOneMegabyteIsRefused() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 1);
        // 1536 * 1024 is 1,572,864 bytes, half again over one MB. The refusal shows on picking,
        // submit stays disabled and no upload is recorded.
        pick("cv_grande.pdf", 1536 * 1024);
        dialogWith(activity.getString(R.string.description_error_size_file_one_mb_alert));
        assertFalse(activity.findViewById(R.id.submitButton).isEnabled());
        assertFalse(received("POST employment/curriculum"));
    }

    @Test
    public void serverErrorIsShown() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 1);
        // A .txt file passes the client size check, but the server refuses it, so the stored CV
        // keeps its earlier name.
        pick("notas.txt", 100);
        click(activity, R.id.submitButton);
        dialogWith("El currículum debe ser un archivo pdf, doc, docx o csv.");
        assertEquals("curriculum.pdf", member().getAsJsonObject("cv").get("name").getAsString());
    }

    private boolean loaded(int selector) {
        // A selector counts as ready once it is shown and its option list is no longer empty.
        return shown(activity, selector) && !((TextSelectorList) activity.findViewById(selector)).isEmpty();
    }

    private void choose(int selector, int index) throws InterruptedException {
        waitFor(() -> loaded(selector));
        // pickItem taps the selector again until its list dialog opens.
        pickItem(activity, selector, index);
    }

    @Test
    public void searchWithSubscriptionThenUnsubscribe() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 2);
        // Item 1 of the fourth filter is stored in the subscription as Provincia 28, and the
        // subscribed card later shows it as Madrid.
        choose(R.id.fourthFilter, 1);
        // With the subscribe switch on, the search also saves these filters as the member's
        // subscription.
        activity.findViewById(R.id.switchSubscribeFilters).performClick();
        click(activity, R.id.filtersButton);
        waitFor(() -> shown(activity, R.id.textJobsCount));
        assertEquals("3 elementos que coinciden con tu búsqueda.", text(activity, R.id.textJobsCount));
        assertEquals("28", member().getAsJsonObject("subscription").get("Provincia").getAsString());

        // Back returns from the results to the search screen, which now shows the subscribed card.
        activity.onBackPressed();
        waitFor(() -> shown(activity, R.id.clOfferSubscripted));
        assertEquals("Madrid", text(activity, R.id.offerField1));
        // Cancelling the subscription hides the card and leaves the member's subscription as JSON
        // null.
        click(activity, R.id.offerButton);
        dialogWith("Se ha cancelado su suscripción a la búsqueda.");
        assertFalse(shown(activity, R.id.clOfferSubscripted));
        assertTrue(member().get("subscription").isJsonNull());
    }

    @Test
    public void subscribingWithEmptyFiltersIsRefused() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 2);
        // No filter is chosen; with subscribe on, empty filters are refused before any search
        // request is sent.
        waitFor(() -> loaded(R.id.firstFilter));
        activity.findViewById(R.id.switchSubscribeFilters).performClick();
        click(activity, R.id.filtersButton);
        dialogWith(activity.getString(R.string.error_empty_filters_employment_search));
        assertFalse(received("POST employment/search"));
    }

    /**
     * Opens search and runs it with no filters and no subscription, waiting for the result count.
     */
    private void searchAll() throws InterruptedException {
        clickRow(activity, R.id.recyclerViewMenu, 2);
        waitFor(() -> loaded(R.id.firstFilter));
        click(activity, R.id.filtersButton);
        waitFor(() -> shown(activity, R.id.textJobsCount));
    }

    @Test
    public void offerListPagesAndSubscribesTheSelectedOffers() throws Exception {
        searchAll();
        assertEquals("6 elementos que coinciden con tu búsqueda.", text(activity, R.id.textJobsCount));
        // The six results fill two pages, so the pager starts at 1/2.
        assertEquals("1/2", text(activity, R.id.buttonActualPage));
        click(activity, R.id.buttonNextPage);
        assertEquals("2/2", text(activity, R.id.buttonActualPage));
        // findViewById returns the first checkbox in the hierarchy, taken here as that of the
        // OF-105 row this wait confirms.
        waitFor(() -> text(activity, R.id.codeTextView).startsWith("OF-105"));
        activity.findViewById(R.id.checkBoxOfferJob).performClick();
        click(activity, R.id.btnSubscribeOffers);
        // The confirmation dialog counts the selected offers; accepting it sends the application.
        dialogWith("Vas a inscribirte en 1 ofertas:").findViewById(R.id.acceptButtonDialog).performClick();
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals("Se ha inscrito en la oferta OF-105.", text(activity, R.id.feedSubtitleText));
        assertEquals("OF-105", member().getAsJsonArray("applications").get(0).getAsString());
    }

    @Test
    public void offerDetailAndApply() throws Exception {
        searchAll();
        // Row 0 opens the first offer's detail screen, which shows its title, salary and duration
        // before applying.
        clickRow(activity, R.id.recyclerJobs, 0);
        waitFor(() -> shown(activity, R.id.buttonSendRequest));
        assertEquals("Administrativo", text(activity, R.id.textTitle));
        assertEquals("18.000 € brutos al año", text(activity, R.id.textSalary));
        assertEquals("10/01/2026 - 10/03/2027", text(activity, R.id.textDuration));
        click(activity, R.id.buttonSendRequest);
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals("Se ha inscrito en la oferta OF-101.", text(activity, R.id.feedSubtitleText));
    }

    @Test
    public void renewalOfTheDemand() throws Exception {
        clickRow(activity, R.id.recyclerViewMenu, 0);
        waitFor(() -> shown(activity, R.id.infoClaimsContainer));
        assertEquals("D-2024-00731", text(activity, R.id.claimReferenceText));
        assertEquals("15/01/2027", text(activity, R.id.claimDescriptionText));
        click(activity, R.id.sendButton);
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals("Su demanda D-2024-00731 se ha renovado hasta el 15/04/2027.", text(activity, R.id.feedSubtitleText));
        // The new limit is stored as year, month and day digits, matching the date shown in the
        // feedback message.
        assertEquals("20270415", member().getAsJsonObject("demand").get("FechaLimite").getAsString());
    }
}
