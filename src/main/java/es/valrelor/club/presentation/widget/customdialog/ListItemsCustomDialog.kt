/*
 * This dialog inflates the list layout and exposes its RecyclerView for callers to fill. Its
 * setAcceptAction override turns the accept button back on after binding the action.
 */
package es.valrelor.club.presentation.widget.customdialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R

class ListItemsCustomDialog(context: Context) : BaseDialogHelper(context) {

    val rvOptions: RecyclerView by lazy {
        dialogView.findViewById(R.id.rvOptions)
    }

    private val title: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.titleDialog)
    }

    private val description: AppCompatTextView by lazy {
        dialogView.findViewById(R.id.messageDialog)
    }

    override fun setAcceptAction(action: (() -> Unit)?) {
        super.setAcceptAction(action)
        // This runs after super, so it undoes the base class's disabling.
        acceptButtonDialog.isEnabled = true
    }

    override val layoutResId: Int
        get() = R.layout.view_custom_dialog_list
}
