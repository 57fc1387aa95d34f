/*
 * Robolectric-style UI tests for the address list and its edit form, driven through the shared
 * base class helpers against a recording fake backend whose received requests some tests inspect.
 * Each test logs in, opens the address list, taps a row to reach the edit form, and fills
 * selectors and text fields. It then checks one of three outcomes: the success screen with updated
 * list rows, field errors with no save request, or a server error dialog. Tests that edit a saved
 * address first wait for the form to finish loading its towns, because picks made earlier could be
 * overwritten.
 */
package es.valrelor.club.presentation.ui.direction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.club.presentation.ui.direction.edit.EditDirectionDataActivity;
import es.valrelor.club.presentation.ui.information.UpdateDirectionSuccessActivity;
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.util.List;

public class DirectionDataActivityTest extends PersonalDataTestBase {

    /**
     * Returns the edit form for the list row at position; the tests use 0 and 1 for saved
     * addresses and 2 for a blank form.
     */
    private EditDirectionDataActivity openAddress(int position) throws Exception {
        logIn();
        DirectionDataActivity list = openSection(104);
        tapBlock(list, R.id.recyclerViewDirectionData, position);
        return next(list);
    }

    /**
     * Returns null when the selector's message view is hidden, so asserting null means the
     * selector shows no error.
     */
    private static String selectorMessage(EditDirectionDataActivity edit, int selector) {
        TextView message = edit.findViewById(selector).findViewById(R.id.tvMessage);
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    /** Waits for the saved town to be matched in the towns the form loaded. */
    private static void awaitFormLoaded(EditDirectionDataActivity edit) throws InterruptedException {
        TextSelectorList town = edit.findViewById(R.id.selectorPopulationStreet);
        await(() -> town.getElementSelected() != null);
    }

    @Test
    public void addsASpanishAddressWithTownsOfItsProvince() throws Exception {
        // Reaches the list through the management entry named "Direcciones" rather than through
        // openAddress, so that path is also exercised.
        DirectionDataActivity list = fromManagement("Direcciones");
        tapBlock(list, R.id.recyclerViewDirectionData, 2);
        EditDirectionDataActivity edit = next(list);
        pick(edit, R.id.selectorTypeStreet, "Plaza");
        pick(edit, R.id.selectorCountryStreet, "España");
        pick(edit, R.id.selectorProvinceStreet, "Madrid");
        pick(edit, R.id.selectorPopulationStreet, "Alcalá de Henares");
        type(edit, R.id.etNameStreet, "de Cervantes");
        type(edit, R.id.etNumberStreet, "1");
        type(edit, R.id.etPostalCodeStreet, "28801");

        click(edit, R.id.btnSave);

        UpdateDirectionSuccessActivity success = next(edit);
        assertTrue(texts(success.getWindow().getDecorView()).contains("Su solicitud se ha enviado correctamente"));
        // Reopens the list after success so the rows come from a fresh load, showing the change
        // was saved rather than only displayed.
        List<String> rows = rows(openSection(104), R.id.recyclerViewDirectionData);
        assertTrue(rows.toString(), rows.containsAll(List.of("Plaza", "de Cervantes", "Alcalá de Henares", "28801")));
    }

    @Test
    public void movesAnAddressAbroadWithTownsOfItsCountry() throws Exception {
        EditDirectionDataActivity edit = openAddress(1);
        awaitFormLoaded(edit);

        pick(edit, R.id.selectorCountryStreet, "Francia");
        pick(edit, R.id.selectorPopulationStreet, "Lyon");
        TextSelectorList province = edit.findViewById(R.id.selectorProvinceStreet);
        // The province is never picked here; the form must set it itself after the foreign country
        // and town are chosen, and saving before that would send a stale province.
        await(() -> province.getElementSelected() != null && "99".equals(province.getElementSelected().getCode()));
        // A foreign address is saved with an empty postal code, unlike the Spanish case in
        // aSpanishAddressNeedsItsPostalCode.
        type(edit, R.id.etPostalCodeStreet, "");
        click(edit, R.id.btnSave);

        next(edit);
        List<String> rows = rows(openSection(104), R.id.recyclerViewDirectionData);
        assertTrue(rows.toString(), rows.containsAll(List.of("de la Constitución", "Extranjero", "Lyon")));
    }

    @Test
    public void movesTheHabitualAddressToAnotherProvince() throws Exception {
        EditDirectionDataActivity edit = openAddress(0);
        awaitFormLoaded(edit);

        // Counts town requests made so far, so the await below waits for a new one triggered by
        // the province change rather than the form's initial load.
        long townLoads = backend.received.stream().filter("POST selectors/municipalities"::equals).count();
        pick(edit, R.id.selectorProvinceStreet, "Sevilla");
        await(() -> backend.received.stream().filter("POST selectors/municipalities"::equals).count() > townLoads);
        settle();
        TextSelectorList town = edit.findViewById(R.id.selectorPopulationStreet);
        // Changing province clears the chosen town, and the selector falls back to its placeholder
        // label.
        assertEquals(null, town.getElementSelected());
        assertEquals(edit.getString(R.string.label_population_street), ((TextView) town.findViewById(R.id.tvText)).getText().toString());
        pick(edit, R.id.selectorPopulationStreet, "Dos Hermanas");
        type(edit, R.id.etPostalCodeStreet, "41700");
        click(edit, R.id.btnSave);

        next(edit);
        List<String> rows = rows(openSection(104), R.id.recyclerViewDirectionData);
        assertTrue(rows.toString(), rows.containsAll(List.of("Mayor", "Sevilla", "Dos Hermanas", "41700")));
    }

    @Test
    public void deletesAnAddress() throws Exception {
        EditDirectionDataActivity edit = openAddress(1);

        click(edit, R.id.ivDelete);
        // Confirms the deletion dialog; without it nothing is removed.
        accept();

        next(edit);
        // "de la Constitución" is the street of the row at position 1, as the move-abroad test
        // shows.
        assertFalse(rows(openSection(104), R.id.recyclerViewDirectionData).contains("de la Constitución"));
    }

    @Test
    public void anEmptyFormShowsEachErrorOnItsOwnField() throws Exception {
        EditDirectionDataActivity edit = openAddress(2);
        pick(edit, R.id.selectorTypeStreet, "Calle");

        click(edit, R.id.btnSave);

        String empty = edit.getString(R.string.error_emptyField);
        // Only the type selector was filled, so it alone shows no message.
        assertEquals(null, selectorMessage(edit, R.id.selectorTypeStreet));
        assertEquals(empty, selectorMessage(edit, R.id.selectorCountryStreet));
        assertEquals(empty, selectorMessage(edit, R.id.selectorProvinceStreet));
        assertEquals(empty, selectorMessage(edit, R.id.selectorPopulationStreet));
        assertEquals(empty, String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilNameStreet)).getError()));
        assertEquals(empty, String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilNumberStreet)).getError()));
        // Validation stops the save locally, so the backend never receives the address request.
        assertFalse(backend.received.contains("POST user/addresses"));
    }

    @Test
    public void aSpanishAddressNeedsItsPostalCode() throws Exception {
        EditDirectionDataActivity edit = openAddress(0);
        awaitFormLoaded(edit);
        type(edit, R.id.etPostalCodeStreet, "");

        click(edit, R.id.btnSave);

        assertEquals(edit.getString(R.string.error_emptyField),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilPostalCodeStreet)).getError()));
        assertFalse(backend.received.contains("POST user/addresses"));
    }

    @Test
    public void theServersRejectionIsShownAndTheFormStays() throws Exception {
        EditDirectionDataActivity edit = openAddress(0);
        awaitFormLoaded(edit);
        // Three digits are non-empty, so they get past the form's empty-field check, and the
        // request reaches the backend, which rejects it.
        type(edit, R.id.etPostalCodeStreet, "280");

        click(edit, R.id.btnSave);

        awaitDialog("El nombre de la vía, el número y un código postal de 5 cifras son obligatorios.");
        // On rejection the form stays open so the user can correct the input.
        assertFalse(edit.isFinishing());
    }
}
