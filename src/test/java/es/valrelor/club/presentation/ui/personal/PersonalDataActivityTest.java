/*
 * Checks the personal data screen and its edit flow against the test backend. Tests reach the
 * screen either from the management sections by title or by logging in and opening section 101,
 * read its rows, and use the back button to start the edit activity. Edit tests change marital
 * status and information supports through a checkbox dialog, then reopen the section to show the
 * backend kept the change. The remaining tests check that an unloaded screen or an empty support
 * choice starts nothing.
 */
package es.valrelor.club.presentation.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.club.presentation.ui.information.SendDataActivity;
import es.valrelor.club.presentation.ui.personal.edit.EditPersonalDataActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PersonalDataActivityTest extends PersonalDataTestBase {

    @Test
    public void showsTheMembersPersonalDataFromTheManagementSections() throws Exception {
        PersonalDataActivity screen = fromManagement("Datos personales");

        // containsAll ignores order and extra rows, and the list's toString becomes the failure
        // message.
        List<String> rows = rows(screen, R.id.recyclerViewItemData);

        assertTrue(rows.toString(), rows.containsAll(List.of("María", "López", "12345678Z", "Soltero/a",
                "Braille, Audio", "Dirección habitual")));
    }

    @Test
    public void editsMaritalStatusAndSupportsAndTheNextReadShowsThem() throws Exception {
        logIn();
        PersonalDataActivity personal = openSection(101);
        rows(personal, R.id.recyclerViewItemData);
        // On this screen backButton opens the edit activity, which next() then returns.
        click(personal, R.id.backButton);
        EditPersonalDataActivity edit = next(personal);

        pick(edit, R.id.selectorMaritalStatus, "Casado/a");
        // The selector shows "Braille,Audio" without a space, unlike the list rows; waiting for it
        // ensures current values are loaded before the dialog opens.
        await(() -> texts(edit.findViewById(R.id.selectorInformationSupport)).contains("Braille,Audio"));
        click(edit, R.id.selectorInformationSupport);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions);
        // The dialog's RecyclerView has no children until laid out, so getChildAt needs this step.
        // Unchecking option 2 and checking option 1 turns Braille and Audio into Braille and Letra
        // ampliada, as the final read expects.
        layOut(options);
        ((CheckBox) options.getChildAt(2)).setChecked(false);
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        accept();
        click(edit, R.id.buttonSave);

        SendDataActivity sent = next(edit);
        assertTrue(texts(sent.getWindow().getDecorView()).contains("Su solicitud se ha enviado correctamente"));
        // The edit screen finishes once the success screen starts, so it is not left behind in the
        // back stack.
        assertTrue(edit.isFinishing());
        // Reopening section 101 reads the data again, so the new values show the change was
        // stored.
        List<String> rows = rows(openSection(101), R.id.recyclerViewItemData);
        assertTrue(rows.toString(), rows.containsAll(List.of("Casado/a", "Braille, Letra ampliada")));
    }

    @Test
    public void editDoesNothingWhileThePersonalDataHasNotLoaded() throws Exception {
        logIn();
        // Removing the member's info entry leaves the screen without data, signalled by the dialog
        // awaited below.
        backend.data().getAsJsonObject("personal").getAsJsonObject("members").getAsJsonObject("12345678Z").remove("info");
        PersonalDataActivity personal = openSection(101);
        await(() -> ShadowDialog.getLatestDialog() != null);

        // Tapping back before the data has loaded must not open the edit activity.
        personal.findViewById(R.id.backButton).performClick();

        assertEquals(null, shadowOf(personal).getNextStartedActivity());
    }

    @Test
    public void savingWithoutAnySupportShowsTheEmptyFieldError() throws Exception {
        logIn();
        PersonalDataActivity personal = openSection(101);
        rows(personal, R.id.recyclerViewItemData);
        click(personal, R.id.backButton);
        EditPersonalDataActivity edit = next(personal);
        await(() -> texts(edit.findViewById(R.id.selectorInformationSupport)).contains("Braille,Audio"));
        click(edit, R.id.selectorInformationSupport);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvOptions);
        layOut(options);
        ((CheckBox) options.getChildAt(0)).setChecked(false);
        ((CheckBox) options.getChildAt(2)).setChecked(false);
        // Unchecking options 0 and 2 clears both current supports, so the selection is empty when
        // saved.
        accept();

        click(edit, R.id.buttonSave);

        TextView message = edit.findViewById(R.id.selectorInformationSupport).findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(edit.getString(R.string.error_emptyField), message.getText().toString());
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    /**
     * Measures at an exact width of 480 px with a height spec of 0, which is UNSPECIFIED mode,
     * then lays out at 480 by 2000 so the list has room to bind its option rows.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        view.layout(0, 0, 480, 2000);
    }
}
