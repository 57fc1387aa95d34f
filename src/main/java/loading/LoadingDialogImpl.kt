/*
 * Shows an untitled, non-cancellable dialog holding only a progress spinner on a transparent
 * background. It keeps one reference, so dismiss and isShowing act on the dialog most recently
 * shown.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

class LoadingDialogImpl : LoadingDialog {
    private var dialog: Dialog? = null

    override fun show(context: Context) {
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    override fun dismiss() {
        // The reference is cleared even when the dialog is not showing, so isShowing stays false
        // until the next show.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    override fun isShowing(): Boolean = dialog?.isShowing == true
}
