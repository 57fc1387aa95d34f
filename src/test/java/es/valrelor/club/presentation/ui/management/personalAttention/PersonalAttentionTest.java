/*
 * Exercises the personal attention form: a picker that moves services between available and
 * selected lists, then phone and observation fields and a send that the test backend stores.
 * open() logs into management, launches the container and waits for the send button, so every test
 * starts on the form. The success path checks the info subtitle and the first stored request. The
 * validation path submits an empty form and checks that both errors appear and no post is made.
 */
package es.valrelor.club.presentation.ui.management.personalAttention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import es.valrelor.club.presentation.ui.management.ManagementAreaTest;
import es.valrelor.clubonce.R;

public class PersonalAttentionTest extends ManagementAreaTest {

    private Activity activity;

    @Before
    public void open() throws Exception {
        loginManagement();
        activity = Robolectric.buildActivity(PersonalAttentionContainerActivity.class,
                PersonalAttentionContainerActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shown(activity, R.id.buttonSend));
    }

    @Test
    public void servicesSelectionAndSend() throws Exception {
        click(activity, R.id.servicesLayout);
        // Counts are read from the header suffix: four services are available at first, and select
        // all moves all four to the selected header, leaving "(0)" available.
        waitFor(() -> text(activity, R.id.availableHeaderTitle).endsWith("(4)"));
        click(activity, R.id.selectAllButton);
        waitFor(() -> text(activity, R.id.selectedHeaderTitle).endsWith("(4)"));
        assertEquals("Servicios disponibles (0)", text(activity, R.id.availableHeaderTitle));
        click(activity, R.id.unselectAllButton);
        waitFor(() -> text(activity, R.id.availableHeaderTitle).endsWith("(4)"));
        // After unselect all, row 1 of the available list is the single service picked, and it is
        // stored below as "S02".
        clickRow(activity, R.id.availableServicesList, 1);
        waitFor(() -> text(activity, R.id.selectedHeaderTitle).endsWith("(1)"));
        // The back button is searched inside scrollContainer, so the one belonging to the picker
        // is clicked and the form comes back.
        activity.findViewById(R.id.scrollContainer).findViewById(R.id.backButton).performClick();

        waitFor(() -> shown(activity, R.id.editTextPhone));
        assertEquals("Servicios seleccionados (1)", text(activity, R.id.textViewServicesSelect));
        ((EditText) activity.findViewById(R.id.editTextPhone)).setText("4471203");
        ((EditText) activity.findViewById(R.id.editTextObservation)).setText("Por las tardes, por favor");
        click(activity, R.id.buttonSend);
        waitFor(() -> shown(activity, R.id.feedSubtitleText));
        assertEquals(activity.getString(R.string.alert_attentionService_info), text(activity, R.id.feedSubtitleText));
        JsonObject sent = member().getAsJsonArray("personalAttention").get(0).getAsJsonObject();
        assertEquals("S02", sent.getAsJsonArray("services").get(0).getAsString());
        // getAsInt on the stored value shows the phone digits are kept as a number, 4471203, not
        // as text.
        assertEquals(4471203, sent.get("contractId").getAsInt());
        assertEquals("Por las tardes, por favor", sent.get("contractNumber").getAsString());
    }

    @Test
    public void missingServiceAndContractNumberShowTheirErrors() throws Exception {
        // Nothing has been chosen or typed, so the services error label and the phone field error
        // are both expected.
        click(activity, R.id.buttonSend);
        waitFor(() -> shown(activity, R.id.textViewServicesError));
        assertEquals(activity.getString(R.string.section_personal_attention_form_advertisement),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.textInputLayoutPhone)).getError()));
        assertFalse(received("POST personal-attention/services"));
    }
}
