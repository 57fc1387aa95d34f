/*
 * Result page that answers ResultActivity's hooks with the accept button text, the green sent
 * icon, the alert header and the request-sent title, and sets an email-success tracking name once
 * it is created. Back reports false and close reports true, but the back, close and button paths
 * all finish the activity. Opening it only needs the static launcher's createIntent, which points
 * at this class and adds nothing else.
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
 This activity is shown when the email update request has been sent successfully.
 */
public final class UpdateEmailSuccessActivity extends ResultActivity {

    /**
     * Stateless helper held as one shared instance; the marker constructor ignores its null
     * argument.
     */
    public static final UpdateEmailSuccessActivity.Launcher launcher = new UpdateEmailSuccessActivity.Launcher(null);

    /**
     * Receives the activity explicitly, since it is static, and rejects a null activity before
     * calling finish().
     */
    private static final void closeOnClick(UpdateEmailSuccessActivity this$0, View it) {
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
        // The lambda captures this activity, so each call returns a new listener that finishes
        // this instance.
        return (it) -> UpdateEmailSuccessActivity.closeOnClick(UpdateEmailSuccessActivity.this, it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, reading the page name from a string resource.
        this.setNamePage(this.getString(R.string.tracking_screen_personal_data_email_success));
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The intent holds only the target class, because no hook here reads extras.
            return new Intent(context, UpdateEmailSuccessActivity.class);
        }
    }
}
