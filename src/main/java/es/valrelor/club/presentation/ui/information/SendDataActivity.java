/*
 * Result page that fills ResultActivity's hooks with an accept button, the green sent icon, and
 * the alert header and request-sent title strings, and records a tracking page name when it is
 * created. The close control, the back action and the accept button all end in finish(), while
 * isBackEnabled reports false and isCloseEnabled reports true. Callers start it through the static
 * launcher, whose intent targets this class and carries no extras.
 */
package es.valrelor.club.presentation.ui.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;
import result.ResultActivity;

/**
 This activity is shown when data has been sent successfully.*/
public final class SendDataActivity extends ResultActivity  {

    /**
     * Shared, stateless instance built through the marker constructor, whose null argument is
     * ignored.
     */
    public static final SendDataActivity.Launcher launcher = new SendDataActivity.Launcher(null);

    /**
     * Static so the listener from getButtonClickListener passes the activity in explicitly; a null
     * activity throws before finish() runs.
     */
    private static final void closeOnClick(SendDataActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    public boolean isCloseEnabled() {
        return true;
    }

    @Override
    public void onClose() {
        this.finish();
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onBack() {
        this.finish();
    }

    @Override
    public String getButtonText() {
        String string = this.getString(R.string.button_accept);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.button_accept)");
        return string;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_sent_green;
    }

    @Override
    public String getHeaderText() {
        String string = this.getString(R.string.alert_info);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_info)");
        return string;
    }

    @Override
    public String getTitleText() {
        String string = this.getString(R.string.request_send_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.request_send_title)");
        return string;
    }

    @Override
    public android.view.View.OnClickListener getButtonClickListener() {
        // Each call makes a new listener bound to this activity instance.
        return (it) -> SendDataActivity.closeOnClick(SendDataActivity.this, it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page name comes from a string resource, so it follows the device locale.
        this.setNamePage(this.getString(R.string.tracking_screen_personal_data_info_success));
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Explicit intent with no extras or flags; the caller decides how and from where to
            // start it.
            return new Intent(context, SendDataActivity.class);
        }
    }
}
