/*
 * Tests the request query screen, where choosing a request type and searching lists the member's
 * requests with a count, and tapping a row downloads its certificate. open() logs in, launches the
 * container and waits for the type selector. search() and setDate() drive the form, and message()
 * reads the error under a date selector. The download test grants storage permission, then
 * compares the saved file byte for byte with the base64 certificate in the backend data. The date
 * test walks three invalid ranges and checks none of them posts.
 */
package es.valrelor.club.presentation.ui.management.queryrequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import es.valrelor.club.presentation.ui.management.ManagementAreaTest;
import es.valrelor.clubonce.R;

public class QueryRequestTest extends ManagementAreaTest {

    private Activity activity;

    @Before
    public void open() throws Exception {
        loginManagement();
        activity = Robolectric.buildActivity(QueryRequestContainerActivity.class,
                QueryRequestContainerActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> shown(activity, R.id.typeSelector));
    }

    /**
     * Picks the request type by position, starts the search and waits for the count text that
     * follows the results.
     */
    private void search(int type) throws InterruptedException {
        pickItem(activity, R.id.typeSelector, type);
        click(activity, R.id.searchButton);
        waitFor(() -> shown(activity, R.id.textCount));
    }

    @Test
    public void lastYearsRequestsAndCertificateDownload() throws Exception {
        search(1);
        assertEquals("2 solicitudes realizadas", text(activity, R.id.textCount));
        clickRow(activity, R.id.recyclerViewCertificates, 0);
        // The first tap asks for write storage permission; the test waits for that request, grants
        // it on the shadow application and delivers the result by calling
        // onRequestPermissionsResult directly, as no real prompt appears.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The expected file name includes the identifier of the first listed request, whose
        // certificate is downloaded.
        String name = "certificado_afiliacion_SOL-2026-0412.pdf";
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Completion is detected through exactly one notification, whose title must be the saved
        // file name.
        waitFor(() -> shadowOf(notifications).size() == 1);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(name, shown.extras.getString(Notification.EXTRA_TITLE));
        // The file is read from the app's external downloads directory; decoding the stored base64
        // and comparing bytes shows the certificate is written unchanged.
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        String stored = member().getAsJsonArray("requests").get(0).getAsJsonObject()
                .getAsJsonObject("certificate").get("File").getAsString();
        assertArrayEquals(Base64.decode(stored, Base64.DEFAULT), Files.readAllBytes(saved.toPath()));
    }

    /**
     * Opens a selector's date picker, moves it daysFromToday days from today with Calendar,
     * confirms and waits for the dialog to close. A negative value means a past day, so -1 is
     * yesterday; month and year roll over as needed. Waiting for the close ensures the next call's
     * getLatestDialog returns its own fresh picker.
     */
    private void setDate(int selector, int daysFromToday) throws InterruptedException {
        activity.findViewById(selector).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
    }

    private String message(int selector) {
        TextView message = activity.findViewById(selector).findViewById(R.id.tvMessage);
        // A hidden message yields an empty string, so waiting for non-empty text means waiting for
        // the error to appear.
        return message.isShown() ? message.getText().toString() : "";
    }

    @Test
    public void dateRangeErrors() throws Exception {
        // Only the end date is set, to yesterday, so the search fails on the missing start date
        // under the start selector.
        setDate(R.id.toDateTextSelectorDate, -1);
        click(activity, R.id.searchButton);
        waitFor(() -> !message(R.id.formDateTextSelectorDate).isEmpty());
        assertEquals(activity.getString(R.string.error_emptyField_start), message(R.id.formDateTextSelectorDate));

        // A start three days in the future gets the from-date error under the start selector.
        setDate(R.id.formDateTextSelectorDate, 3);
        click(activity, R.id.searchButton);
        waitFor(() -> !message(R.id.formDateTextSelectorDate).isEmpty());
        assertEquals(activity.getString(R.string.label_query_request_from_date_error), message(R.id.formDateTextSelectorDate));

        // Starting five days ago and ending ten days ago puts the end before the start, so the
        // error now shows under the end selector.
        setDate(R.id.formDateTextSelectorDate, -5);
        setDate(R.id.toDateTextSelectorDate, -10);
        click(activity, R.id.searchButton);
        waitFor(() -> !message(R.id.toDateTextSelectorDate).isEmpty());
        assertEquals(activity.getString(R.string.label_query_request_to_date_error), message(R.id.toDateTextSelectorDate));
        assertFalse(received("POST solicitudes"));
    }

    @Test
    public void serverErrorIsShown() throws Exception {
        search(0);
        // Type 0 lists three requests, and the third row's certificate is not yet available.
        assertEquals("3 solicitudes realizadas", text(activity, R.id.textCount));
        // Permission is granted beforehand, so the tap proceeds without the request and callback
        // steps used in the download test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickRow(activity, R.id.recyclerViewCertificates, 2);
        dialogWith("El certificado de la solicitud SOL-2026-0807 no está disponible todavía.");
    }
}
