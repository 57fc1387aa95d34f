/*
 * Opens the affiliation data screen the way a member reaches it, from the management tab through
 * the personal data section, and checks the three rows it lists, in order.
 */
package es.valrelor.club.presentation.ui.affiliationdata;

import static org.junit.Assert.assertEquals;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.util.List;

public class AffiliationDataActivityTest extends PersonalDataTestBase {

    @Test
    public void showsTheAffiliationData() throws Exception {
        AffiliationDataActivity screen = fromManagement("Datos de afiliación");

        assertEquals(List.of("0012345", "Dirección Administrativa de Madrid", "01/06/2005"),
                rows(screen, R.id.recyclerViewItemData));
    }
}
