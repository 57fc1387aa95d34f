/*
 * Tests the phone list of section 105 and its edit form. openPhone() logs in, opens the list, taps
 * the block at the given position and returns the edit activity that starts. Success paths check
 * the confirmation screen and then reopen the list, so the new or removed number must come back
 * from the backend. Validation paths check the phone field error and that no phone post reached
 * the backend.
 */
package es.valrelor.club.presentation.ui.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.club.presentation.ui.information.UpdatePhoneSuccessActivity;
import es.valrelor.club.presentation.ui.phone.edit.EditPhoneDataActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.util.List;

public class PhoneDataActivityTest extends PersonalDataTestBase {

    private EditPhoneDataActivity openPhone(int position) throws Exception {
        logIn();
        PhoneDataActivity list = openSection(105);
        tapBlock(list, R.id.recycler_view, position);
        return next(list);
    }

    @Test
    public void showsTheTenPhoneBlocks() throws Exception {
        List<String> rows = rows(fromManagement("Teléfonos"), R.id.recycler_view);

        // Counting action labels of either kind gives one per block, so exactly ten blocks must
        // render.
        assertEquals(10, rows.stream().filter(text -> text.equals("Añadir") || text.equals("Editar")).count());
        assertTrue(rows.toString(), rows.containsAll(List.of("Teléfono fijo particular", "915550101", "Otro teléfono 5")));
    }

    @Test
    public void modifiesAPhoneAndTheNextReadShowsIt() throws Exception {
        EditPhoneDataActivity edit = openPhone(0);
        // Block 0 already holds a number, so the form opens prefilled with it.
        assertEquals("915550101", ((android.widget.TextView) edit.findViewById(R.id.etNumberPhone)).getText().toString());

        type(edit, R.id.etNumberPhone, "913334455");
        click(edit, R.id.save_button);

        UpdatePhoneSuccessActivity success = next(edit);
        assertTrue(texts(success.getWindow().getDecorView()).contains("Su solicitud se ha enviado correctamente"));
        assertTrue(rows(openSection(105), R.id.recycler_view).contains("913334455"));
    }

    @Test
    public void addsAndDeletesAPhone() throws Exception {
        EditPhoneDataActivity add = openPhone(1);
        type(add, R.id.etNumberPhone, "914445566");
        click(add, R.id.save_button);
        next(add);
        PhoneDataActivity list = openSection(105);
        assertTrue(rows(list, R.id.recycler_view).contains("914445566"));

        // The number saved from block 1 is found again at block 1, where the delete icon and the
        // confirmation dialog below remove it.
        tapBlock(list, R.id.recycler_view, 1);
        EditPhoneDataActivity delete = next(list);
        click(delete, R.id.ivDelete);
        accept();

        next(delete);
        assertFalse(rows(openSection(105), R.id.recycler_view).contains("914445566"));
    }

    @Test
    public void anEmptyNumberIsNotSent() throws Exception {
        EditPhoneDataActivity edit = openPhone(1);

        // Saving an untouched empty block fails locally with the phone error, before any request.
        click(edit, R.id.save_button);

        assertEquals(edit.getString(R.string.error_phone),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilNumberPhone)).getError()));
        assertFalse(backend.received.contains("POST user/phones"));
    }

    @Test
    public void aNumberWithLettersIsNotSent() throws Exception {
        EditPhoneDataActivity edit = openPhone(1);
        // Spaces and letters fail the same local check as an empty number.
        type(edit, R.id.etNumberPhone, "91 555 AB");

        click(edit, R.id.save_button);

        assertEquals(edit.getString(R.string.error_phone),
                String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilNumberPhone)).getError()));
        assertFalse(backend.received.contains("POST user/phones"));
    }

    @Test
    public void theServersRejectionIsShownAndTheFormStays() throws Exception {
        EditPhoneDataActivity edit = openPhone(1);
        // Five digits get past the local check, and the server's rejection appears as a dialog
        // while the form stays open.
        type(edit, R.id.etNumberPhone, "12345");

        click(edit, R.id.save_button);

        awaitDialog("El teléfono debe tener 9 cifras.");
        assertFalse(edit.isFinishing());
    }
}
