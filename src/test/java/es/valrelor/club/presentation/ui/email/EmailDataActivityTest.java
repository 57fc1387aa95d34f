/*
 * Tests the email screens: the list opened as management section 106, the edit form that a block's
 * action starts, and what saving does. A valid address leads to the success screen and appears
 * when the list is read again. Empty or malformed addresses are stopped on the device, with the
 * field error and no POST user/emails request. A server rejection shows its message in a dialog
 * and leaves the form open.
 */
package es.valrelor.club.presentation.ui.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.textfield.TextInputLayout;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.club.presentation.ui.email.edit.EditEmailDataActivity;
import es.valrelor.club.presentation.ui.information.UpdateEmailSuccessActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.util.List;

public class EmailDataActivityTest extends PersonalDataTestBase {

    /**
     * Logs in directly and opens section 106 without going through the tabs; position selects
     * which block's action to tap, and that tap starts the edit screen.
     */
    private EditEmailDataActivity openEmail(int position) throws Exception {
        logIn();
        EmailDataActivity list = openSection(106);
        tapBlock(list, R.id.rvEmails, position);
        return next(list);
    }

    /**
     * String.valueOf turns a missing error into "null", so a comparison with the expected message
     * fails instead of throwing.
     */
    private static String error(EditEmailDataActivity edit) {
        return String.valueOf(((TextInputLayout) edit.findViewById(R.id.tilEmail)).getError());
    }

    @Test
    public void addsAnEmailAndTheNextReadShowsIt() throws Exception {
        EmailDataActivity list = fromManagement("Correos electrónicos");
        // Block 1 is the add action; the read after saving must list the new address next to the
        // existing one.
        tapBlock(list, R.id.rvEmails, 1);
        EditEmailDataActivity edit = next(list);
        type(edit, R.id.etEmail, "maria@trabajo.example");

        click(edit, R.id.btnSave);

        UpdateEmailSuccessActivity success = next(edit);
        assertTrue(texts(success.getWindow().getDecorView()).contains("Su solicitud se ha enviado correctamente"));
        List<String> rows = rows(openSection(106), R.id.rvEmails);
        assertTrue(rows.toString(), rows.containsAll(List.of("maria.lopez@correo.example", "maria@trabajo.example")));
    }

    @Test
    public void anEmptyAddressIsNotSent() throws Exception {
        EditEmailDataActivity edit = openEmail(1);

        click(edit, R.id.btnSave);

        assertEquals(edit.getString(R.string.error_email), error(edit));
        // backend.received records requests as "METHOD path"; the missing POST shows that
        // validation stopped the save before any network call.
        assertFalse(backend.received.contains("POST user/emails"));
    }

    @Test
    public void anInvalidAddressIsNotSent() throws Exception {
        EditEmailDataActivity edit = openEmail(1);
        type(edit, R.id.etEmail, "maria@trabajo");

        click(edit, R.id.btnSave);

        assertEquals(edit.getString(R.string.error_email), error(edit));
        assertFalse(backend.received.contains("POST user/emails"));
    }

    @Test
    public void theServersRejectionIsShownAndTheFormStays() throws Exception {
        EditEmailDataActivity edit = openEmail(2);
        // The address typed here is one the backend already holds, so the server refuses it with
        // the dialog's message.
        type(edit, R.id.etEmail, "maria.lopez@correo.example");

        click(edit, R.id.btnSave);

        awaitDialog("Esta dirección de correo ya está registrada en otro tipo.");
        assertFalse(edit.isFinishing());
    }
}
