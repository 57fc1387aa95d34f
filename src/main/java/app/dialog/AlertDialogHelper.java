/*
 * Shows Android AlertDialog messages using one AlertDialog.Builder, themed with the ModalDialog
 * style, that lives as long as the helper. Each show call writes its message, buttons and flags
 * onto that shared builder, then creates and shows a new dialog, so any setting not written again
 * carries over from the previous call. The defaults bridge fills in localized accept and cancel
 * texts and then delegates to showMessage2.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class AlertDialogHelper {

    private final Context context;
    /**
     * Reused by every show call and not reset between dialogs; only what a method sets again
     * changes.
     */
    private final AlertDialog.Builder builder;

    public AlertDialogHelper(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.ModalDialog));
    }

    // Default-arguments bridge: mask bits 8, 16 and 32 select the default accept text, cancel text and cancelable flag.
    public static  void showMessageWithDefaults$default(AlertDialogHelper alertDialogHelper, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, String positiveMessage, String negativeMessage, boolean cancelable, int mask, Object marker) {
        // Example: mask 24 (8 + 16) swaps in both default button texts and keeps the passed
        // cancelable flag, while mask 32 alone keeps the passed texts and forces a cancelable
        // dialog.
        String acceptMessage1 = positiveMessage;
        if ((mask & 8) != 0) {
            String acceptString = alertDialogHelper.context.getString(R.string.button_accept);
            Intrinsics.checkNotNullExpressionValue(acceptString, "fun showMessage(message:\u2026der.create().show()\n    }");
            acceptMessage1 = acceptString;
        }
        String cancelMessage1 = negativeMessage;
        if ((mask & 16) != 0) {
            String cancelString = alertDialogHelper.context.getString(R.string.button_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelString, "fun showMessage(message:\u2026der.create().show()\n    }");
            cancelMessage1 = cancelString;
        }

        alertDialogHelper.showMessage2(
                message,
                positiveListener,
                negativeListener,
                acceptMessage1,
                cancelMessage1,
                (mask & 32) != 0 ? true : cancelable
        );
    }


    /**
     * Adapts the cancel callback to the Kotlin Function0 given by the caller; the DialogInterface
     * argument is ignored.
     */
    private static final void invokeOutsideClickCallback(Function0 onClickOutside, DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(onClickOutside, "$onClickOutside");
        onClickOutside.invoke();
    }

    public final void showMessage2(@NotNull String message, @NotNull DialogInterface.OnClickListener onClickListenerPositive, @NotNull DialogInterface.OnClickListener onClickListenerNegative, @NotNull String positiveMessage, @NotNull String negativeMessage, boolean cancelable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onClickListenerPositive, "onClickListenerPositive");
        Intrinsics.checkNotNullParameter(onClickListenerNegative, "onClickListenerNegative");
        Intrinsics.checkNotNullParameter(positiveMessage, "positiveMessage");
        Intrinsics.checkNotNullParameter(negativeMessage, "negativeMessage");
        builder.setMessage(message).setPositiveButton(positiveMessage, onClickListenerPositive);
        builder.setMessage(message).setNegativeButton(negativeMessage, onClickListenerNegative);
        // Set on every call so that a cancelable flag left by showMessageWithOutsideClick does not
        // carry into this dialog.
        builder.setCancelable(cancelable);
        builder.create().show();
    }


    /**
     * Clears any negative button and makes the dialog cancelable, since an earlier showMessage2
     * call may have left them on the shared builder.
     */
    public final void showMessageWithOutsideClick(@NotNull String message, @NotNull DialogInterface.OnClickListener onClickListener, @NotNull Function0<Unit> onClickOutside) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onClickOutside, "onClickOutside");
        builder.setNegativeButton((CharSequence) null, null).setCancelable(true);
        // The cancel listener registered here stays on the shared builder, so dialogs shown later
        // through showMessage2 also call onClickOutside when cancelled.
        builder.setMessage(message).setPositiveButton(context.getString(R.string.button_accept), onClickListener).setOnCancelListener(di ->
                AlertDialogHelper.invokeOutsideClickCallback(onClickOutside, di)
        ).create().show();
    }
}
