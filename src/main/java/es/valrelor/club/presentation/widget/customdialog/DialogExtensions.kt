package es.valrelor.club.presentation.widget.customdialog

import offer.adapter.OfferAdapter
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialogHelper
import app.dialog.CustomDialog
import es.valrelor.club.domain.model.SelectorItem
import es.valrelor.club.presentation.ui.personal.edit.ItemSupportInfoAdapter
import es.valrelor.clubonce.R
import offer.OfferItem
import util.addDivider
import util.hide

/**
 * Shared by every helper below; each call overwrites it with the newest dialog, so earlier ones
 * are no longer referenced here.
 */
private lateinit var customDialog: AlertDialog
/**
 * Holds the latest AlertDialogHelper; each accept-style call replaces the previous reference.
 */
private var lastAlertDialog: AlertDialogHelper? = null

internal fun Activity.showMessageDialog(
    message: String,
    onAccept: (() -> Unit)? = null
) {
    CustomDialog(this).apply {
        titleDialog.text = this@showMessageDialog.getString(R.string.warning_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@showMessageDialog.getString(R.string.button_accept)
        hide(cancelButtonDialog)
        // Binding the action also disables the accept button in the base helper, since
        // CustomDialog's behaviour is not shown here.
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
    getDialogError(error, onAccept = onAccept)
}

fun Activity.showConnectionErrorDialog(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_connection_error_message), onAccept)
}

fun Fragment.showFragmentConnectionErrorDialog(onAccept: (() -> Unit)?) {
    getDialogError(getString(R.string.default_connection_error_message), onAccept = onAccept)
}

fun Activity.showAcceptDialog(text: String, onClickAcceptButton: () -> Unit) {
    lastAlertDialog = AlertDialogHelper(this).also { alertDialogHelper ->
        alertDialogHelper.showMessage(
            text,
            { _, _ ->
                onClickAcceptButton()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}

fun Activity.getDialogError(message: String, onAccept: (() -> Unit)?) {
    CustomDialog(this).apply {
        titleDialog.text = this@getDialogError.getString(R.string.default_error_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@getDialogError.getString(R.string.button_accept)
        hide(cancelButtonDialog)
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

fun Fragment.getDialogError(message: String, title: String? = null, onAccept: (() -> Unit)? = null) {
    CustomDialog(requireContext()).apply {
        titleDialog.text = title ?: this@getDialogError.getString(R.string.default_error_title)
        messageDialog.text = message
        acceptButtonDialog.text = this@getDialogError.getString(R.string.button_accept)
        hide(cancelButtonDialog)
        setAcceptAction { onAccept?.invoke() }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}

fun Fragment.getDialogErrorOptionalText(text: String? = null, title: String? = null, onAccept: (() -> Unit)? = null) {
    CustomDialog(requireContext()).apply {
        titleDialog.text = title ?: this@getDialogErrorOptionalText.getString(R.string.default_error_title)
        // Both null and empty text hide the message view instead of showing a blank line.
        if (text.isNullOrEmpty()) {
            hide(messageDialog)
        } else {
            messageDialog.text = text
        }
        acceptButtonDialog.text = this@getDialogErrorOptionalText.getString(R.string.button_accept)
        hide(cancelButtonDialog)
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
            message = message ?: getString(R.string.default_error_message),
            listener = { _, _ -> onClickAcceptButton() },
            onOutsideClickListener = onClickAcceptButton
        )
    }
}

fun Activity.getDialogInfoSupport(options: List<SelectorItem>, clickListener: (selectedItems: List<SelectorItem>) -> Unit) {
    ListSupportInfoCustomDialog(this).apply {
        // Uses the parent activity as context, which is null unless this activity is embedded in
        // another.
        this.rvOptions.layoutManager = LinearLayoutManager(this@getDialogInfoSupport.parent)
        // The per-item callback is a no-op; selection is read from the adapter only when accept is
        // pressed.
        this.rvOptions.adapter = ItemSupportInfoAdapter.create(options) {}
        this.rvOptions.addDivider(R.drawable.divider, 1)
        setAcceptAction {
            // The cast relies on the adapter being the one set just above.
            @Suppress("UNCHECKED_CAST") val adapter =
                rvOptions.adapter as ItemSupportInfoAdapter<SelectorItem>
            clickListener(adapter.selectedItems())
        }
        // An empty cancel action still binds the button so it dismisses the dialog.
        setCancelAction { }
    }.apply {
        customDialog = this.create()
    }
    customDialog.show()
}

fun Fragment.showExitConfirmDialog(onClickAcceptButton: () -> Unit) {
    lastAlertDialog = AlertDialogHelper(requireContext()).also { alertDialogHelper ->
        alertDialogHelper.showMessage(
            getString(R.string.menu_exit_confirm),
            { _, _ ->
                onClickAcceptButton()
            },
            { dialog, _ ->
                dialog.dismiss()
            }
        )
    }
}

fun Fragment.getDialogOffersSubscribe(options: List<OfferItem>, clickListener: (selectedItems: List<OfferItem>) -> Unit) {
    ListItemsCustomDialog(requireContext()).apply {
        titleDialog.text = getString(R.string.title_dialog_subscribe_offers)
        // The count shown is the full list size, and accept passes every option back, not a user
        // selection.
        messageDialog.text = getString(R.string.label_quantity_selected_offers, options.size)
        rvOptions.layoutManager = LinearLayoutManager(requireActivity())
        rvOptions.adapter = OfferAdapter.FACTORY.create(options)
        setAcceptAction {
            clickListener(options)
        }
        setCancelAction {
        }
    }.apply {
        customDialog = create()
    }
    customDialog.show()
}
