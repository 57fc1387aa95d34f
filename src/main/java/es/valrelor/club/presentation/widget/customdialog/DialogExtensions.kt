/*
 * These extensions show one-button error and message dialogs from an Activity or a Fragment, and
 * two-button confirm dialogs through AlertDialogHelper. The one-button functions fill a
 * CustomDialog's title, message and accept text, hide the cancel view and bind onAccept. They then
 * store the created dialog in customDialog before showing it. The Fragment versions call
 * requireContext(), which throws if the fragment is not attached. The confirm functions keep their
 * helper in lastAlertDialog, and each call replaces the stored reference.
 */
package es.valrelor.club.presentation.widget.customdialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.dialog.AlertDialogHelper
import app.dialog.CustomDialog
import es.valrelor.clubonce.R
import util.hide

/**
 * This holds the most recently created one-button dialog and is reassigned on every show. It stays
 * uninitialised until the first one is created.
 */
internal lateinit var customDialog: AlertDialog
private var lastAlertDialog: AlertDialogHelper? = null

internal fun Activity.showMessageDialog(
    message: String,
    onAccept: (() -> Unit)? = null
) {
    CustomDialog(this).apply {
        titleDialog.text = this@showMessageDialog.getString(R.string.warning_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@showMessageDialog.getString(R.string.button_accept)
        cancelButtonDialog.hide()
        // The lambda wraps onAccept, so a null callback still yields a click handler that
        // dismisses the dialog.
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

fun Activity.showErrorDialog(error: String, onAccept: (() -> Unit)?) {
    getDialogError(error, onAccept)
}

fun Fragment.showFragmentErrorDialog(error: String, onAccept: (() -> Unit)?) {
    // The named argument is required because the Fragment overload takes title between message and
    // onAccept. Title stays null, so the default error title is shown.
    getDialogError(error, onAccept = onAccept)
}

fun Activity.showConnectionErrorDialog(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_connection_error_message), onAccept)
}

fun Fragment.showFragmentConnectionErrorDialog(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_connection_error_message), onAccept = onAccept)
}

fun Activity.showAcceptDialog(text: String, onClickAcceptButton: () -> Unit) {
    // The negative handler only dismisses the dialog, while the positive one calls
    // onClickAcceptButton with no explicit dismiss here.
    lastAlertDialog = AlertDialogHelper(this).also { alertDialogHelper ->
        AlertDialogHelper.`showMessageWithDefaults$default`(
            alertDialogHelper,
            text,
            { _, _ ->
                onClickAcceptButton()
            },
            { dialog, _ ->
                dialog.dismiss()
            }, "", "", false, 56, null
        )
    }
}

fun Activity.getDialogError(message: String, onAccept: (() -> Unit)?) {
    CustomDialog(this).apply {
        titleDialog.text = this@getDialogError.getString(R.string.default_error_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@getDialogError.getString(R.string.button_accept)
        cancelButtonDialog.hide()
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

fun Fragment.getDialogError(message: String, title: String? = null, onAccept: (() -> Unit)? = null) {
    CustomDialog(requireContext()).apply {
        // A null title falls back to the default error title.
        titleDialog.text = title ?: this@getDialogError.getString(R.string.default_error_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@getDialogError.getString(R.string.button_accept)
        cancelButtonDialog.hide()
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

fun Fragment.getDialogErrorOptionalText(text: String? = null, title: String? = null, onAccept: (() -> Unit)? = null) {
    CustomDialog(requireContext()).apply {
        titleDialog.text = title ?: this@getDialogErrorOptionalText.getString(R.string.default_error_title)
        // Both null and empty text hide the message view; for example, text = "" leaves only the
        // title and the accept button visible.
        if (text.isNullOrEmpty()) {
            messageDialog.hide()
        } else {
            messageDialog.text = text
        }
        acceptButtonDialog.text = this@getDialogErrorOptionalText.getString(R.string.button_accept)
        cancelButtonDialog.hide()
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

internal fun Activity.showDefaultError(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_error_message), onAccept)
}

fun Fragment.showFragmentDefaultError(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_error_message), onAccept = onAccept)
}

fun Fragment.showFragmentAcceptDialog(message: String?, onClickAcceptButton: () -> Unit) {
    lastAlertDialog = AlertDialogHelper(requireContext()).also { alertDialogHelper ->
        alertDialogHelper.showMessageWithOutsideClick(
            message ?: getString(R.string.default_error_message),
            { _, _ -> onClickAcceptButton() },
            onClickAcceptButton
        )
    }
}

/**
 * This makes the same two-button call as showAcceptDialog, but with the exit confirmation text.
 */
fun Fragment.showExitConfirmDialog(onClickAcceptButton: () -> Unit) {
    lastAlertDialog = AlertDialogHelper(requireContext()).also { alertDialogHelper ->
        AlertDialogHelper.`showMessageWithDefaults$default`(
            alertDialogHelper,
            getString(R.string.menu_exit_confirm),
            { _, _ ->
                onClickAcceptButton()
            },
            { dialog, _ ->
                dialog.dismiss()
            }, "", "", false, 56, null
        )
    }
}
