/*
 * Opens the tutor screen through fromManagement("Persona responsable") and checks the list rows in
 * order against the seeded responsible person's data.
 */
package es.valrelor.club.presentation.ui.tutor;

import static org.junit.Assert.assertEquals;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.util.List;

public class TutorDataActivityTest extends PersonalDataTestBase {

    @Test
    public void showsTheResponsiblePerson() throws Exception {
        TutorDataActivity screen = fromManagement("Persona responsable");

        assertEquals(List.of("Tutor legal", "Juan", "López", "Martín", "NIF", "87654321X", "Libro de familia", "Padre",
                "915550102"), rows(screen, R.id.recyclerViewItemData));
    }
}
