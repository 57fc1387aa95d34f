/*
 * Adapts BaseDialogHelper to the view_custom_dialog layout, and makes registering an accept action
 * also enable the accept button.
 */
package app.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.widget.customdialog.BaseDialogHelper;
import es.valrelor.clubonce.R;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CustomDialog extends BaseDialogHelper {
    public CustomDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }


    @Override
    public void setAcceptAction(@NotNull Function0<Unit> action) {
        // Enabled after the parent registers the action, so the button is switched on each time an
        // action is set.
        super.setAcceptAction(action);
        getAcceptButtonDialog().setEnabled(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_custom_dialog;
    }
}
