/*
 * Follows the menu entry to the card screen and checks that it shows the member's name and card
 * number, renders a QR bitmap and a barcode, and that the wallet pass button saves a pass and
 * offers it through a chooser. The pass is checked twice: as the content URI in the chooser's
 * wrapped intent, and as the saved file in the downloads directory, opened as a zip whose first
 * entry must be pass.json holding the card number as serial number and the member's name.
 */
package es.valrelor.club.presentation.ui.oncecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import es.valrelor.club.presentation.ui.PersonalDataTestBase;
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity;
import es.valrelor.clubonce.R;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipInputStream;

public class OnceCardActivityTest extends PersonalDataTestBase {

    @Test
    public void theMenusCardEntryShowsTheCardAsCodesAndSavesItsWalletPass() throws Exception {
        HomeTabsActivity home = home(R.id.tab_menu);
        tap(home, "Tarjeta +Once");
        OnceCardActivity card = next(home);

        TextView name = card.findViewById(R.id.textUserName);
        // The name is filled in after the data loads, so the wait comes before the exact text
        // checks.
        await(() -> name.getText().length() > 0);
        assertEquals("María López García", name.getText().toString());
        assertEquals("0194658081", ((TextView) card.findViewById(R.id.textNumberCard)).getText().toString());
        ImageView qr = card.findViewById(R.id.imageQR);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        ImageView barcode = card.findViewById(R.id.imageBarcode);
        // The barcode drawable may be set after the other fields, so it is polled rather than
        // asserted at once.
        await(() -> barcode.getDrawable() != null);

        click(card, R.id.buttonPassbook);

        Intent chooser = shadowOf(card).getNextStartedActivity();
        // Polls up to 500 times with settle() between tries; if nothing starts, chooser stays null
        // and the next line fails.
        for (int i = 0; chooser == null && i < 500; i++) {
            settle();
            chooser = shadowOf(card).getNextStartedActivity();
        }
        // The chooser wraps the real intent in EXTRA_INTENT, and its data is the pass URI served
        // under the app's provider authority.
        Uri pass = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("es.valrelor.clubonce.provider", pass.getAuthority());
        assertEquals("passbook.pkpass", pass.getLastPathSegment());
        File saved = new File(card.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "passbook.pkpass");
        try (InputStream in = new FileInputStream(saved);
             ZipInputStream zip = new ZipInputStream(in)) {
            // Only the first zip entry is read, so pass.json must be written first in the archive.
            assertEquals("pass.json", zip.getNextEntry().getName());
            String json = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(json, json.contains("\"serialNumber\":\"0194658081\"") && json.contains("María López García"));
        }
    }
}
