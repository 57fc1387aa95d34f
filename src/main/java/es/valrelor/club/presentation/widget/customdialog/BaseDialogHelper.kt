/*
 * Base for the custom alert dialogs. A subclass names a layout, and this class inflates it and
 * exposes its title, message and two buttons. Button clicks run an optional action and then
 * dismiss the dialog. create() builds the AlertDialog, and it must be called before any button is
 * clicked, because the click handlers dismiss the dialog that create() stores.
 */
package es.valrelor.club.presentation.widget.customdialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import es.valrelor.clubonce.R

abstract class BaseDialogHelper(context: Context) {

    protected val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(layoutResId, null)
    }

    /**
     * This is built during construction, so dialogView is inflated and layoutResId is read before
     * any subclass body runs. Subclasses must therefore return layoutResId from a getter, not from
     * a field set in their constructor.
     */
    private val builder = AlertDialog.Builder(context).setView(dialogView)

    val titleDialog: TextView by lazy {
        dialogView.findViewById(R.id.titleDialog)
    }

    val messageDialog: TextView by lazy {
        dialogView.findViewById(R.id.messageDialog)
    }

    val acceptButtonDialog: Button by lazy {
        dialogView.findViewById(R.id.acceptButtonDialog)
    }

    val cancelButtonDialog: TextView by lazy {
        dialogView.findViewById(R.id.cancelButtonDialog)
    }

    protected abstract val layoutResId: Int
    open val cancelable: Boolean = false
    open val transparentBackground: Boolean = true

    open lateinit var dialog: AlertDialog

    // Runs the optional action, then closes the dialog
    private fun bindDismissClick(view: View, action: (() -> Unit)?) {
        view.setOnClickListener {
            action?.invoke()
            dialog.dismiss()
        }
    }

    open fun setAcceptAction(action: (() -> Unit)?) {
        bindDismissClick(acceptButtonDialog, action)
        // After this call the accept button is disabled, so subclasses that want it clickable must
        // enable it again.
        acceptButtonDialog.isEnabled = false
    }

    fun setCancelAction(action: (() -> Unit)?) {
        bindDismissClick(cancelButtonDialog, action)
    }

    open fun create(): AlertDialog {
        dialog = builder.setCancelable(cancelable).create()
        if (transparentBackground) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }
}
