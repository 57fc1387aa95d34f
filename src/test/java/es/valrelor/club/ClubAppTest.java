package es.valrelor.club;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetra.mcmsdk.SdkStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.ClubBackend;
import stubs.sdk.SdkServer;

/**
 * Base of the app's Robolectric tests: the real Application from the manifest (it starts Koin),
 * with the club backend and the SDK server stand-ins running on localhost and the app pointed at
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ClubAppTest {

    protected static final String MEMBER_NIF = "12345678Z";
    protected static final String MEMBER_PASSWORD = "Clave2024";

    protected ClubBackend backend;
    protected SdkServer sdkServer;

    @Before
    public void startStandIns() throws Exception {
        backend = ClubBackend.start();
        // The backend must be running first, since its url is only known once it has started.
        System.setProperty("club.api.url", backend.url());
        sdkServer = SdkStandIn.start();
    }

    @After
    public void stopStandIns() {
        // Both servers stop after each test, so none carries over into the next.
        backend.stop();
        sdkServer.stop();
    }

    /** Logs the stand-in's member in through the app's own repository, as a previous run would have. */
    protected static void storeSession() {
        // Uses the app's Koin graph, so the Application must already have started Koin.
        repositories.LoginRepository login = inject(repositories.LoginRepository.class);
        // login then saveCredentials, leaving stored credentials as after a real login.
        login.login(MEMBER_NIF, MEMBER_PASSWORD);
        login.saveCredentials(MEMBER_NIF, MEMBER_PASSWORD);
    }

    /** Today in the club's time zone, as the configuration's maintenance days name it. */
    protected static String today() {
        return daysAgo(0);
    }

    /** The day that many days before today, in the same form. */
    protected static String daysAgo(int days) {
        // dd-MM-yyyy in the Europe/Madrid zone; near midnight this can differ from the machine's
        // own date.
        return new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ROOT) {{
            setTimeZone(java.util.TimeZone.getTimeZone("Europe/Madrid"));
        }}.format(new java.util.Date(System.currentTimeMillis() - days * 24L * 60 * 60 * 1000));
    }

    /** Makes today a maintenance day of the screen ("portal" or "gestiona") in the stand-in's configuration. */
    protected void maintenanceToday(String screen) {
        // Adds today, from 00:00 to 23:59, to every maintenance entry whose screen matches.
        for (com.google.gson.JsonElement entry : backend.data().getAsJsonObject("configuration").getAsJsonArray("maintenance")) {
            if (entry.getAsJsonObject().get("screen").getAsString().equals(screen)) {
                com.google.gson.JsonObject day = new com.google.gson.JsonObject();
                day.addProperty("date", today());
                day.addProperty("start", "00:00");
                day.addProperty("end", "23:59");
                day.addProperty("alertTitle", "Mantenimiento");
                day.addProperty("alertMessage", "Estamos mejorando el servicio. Vuelva a intentarlo más tarde.");
                entry.getAsJsonObject().getAsJsonArray("days").add(day);
            }
        }
    }

    /** The activity a screen started last, waiting for it (answers come from background threads). */
    protected static android.content.Intent nextStarted(Activity from) throws InterruptedException {
        // peek first, so the intent stays queued until the wait ends; get then takes it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The message of the dialog shown last (the app's own dialogs or a plain AlertDialog). */
    protected static String lastDialogMessage() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The app's dialog layout first, then a plain AlertDialog's message; a dialog must have
        // been shown and must hold one of them.
        TextView message = dialog.findViewById(es.valrelor.clubonce.R.id.messageDialog);
        if (message == null) message = dialog.findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** A definition of the app's Koin graph. */
    protected static <T> T inject(Class<T> type) {
        // Resolves from the global Koin context with no qualifier and no parameters.
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Runs the main looper until the condition holds (calls answer on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        SdkStandIn.await(condition);
    }

    /** Runs the main looper for a while, for things that should not happen. */
    public static void settle() throws InterruptedException {
        // A fixed 500 ms, not a condition: use await when waiting for something that should
        // happen.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep lets background threads post their answers between idles.
            Thread.sleep(10);
        }
    }

    /** The texts of the visible views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and all their children are left out, and so are empty texts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children in index order, which is the layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window to target/<name>.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        // A window never laid out has width 0, which createBitmap rejects; it is laid out at 480
        // by 800 instead.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist, or opening the
        // stream fails.
        File out = new File(System.getProperty("user.dir"), "target/" + name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
