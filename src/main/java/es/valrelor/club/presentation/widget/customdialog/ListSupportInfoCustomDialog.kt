/*
 * This works like ListItemsCustomDialog but inflates the support-info layout. It exposes that
 * layout's RecyclerView and keeps the accept button enabled once setAcceptAction is called.
 */
package es.valrelor.club.presentation.widget.customdialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R

class ListSupportInfoCustomDialog(context: Context) : BaseDialogHelper(context) {

    val rvOptions: RecyclerView by lazy {
        dialogView.findViewById(R.id.rvOptions)
    }

    override fun setAcceptAction(action: (() -> Unit)?) {
        super.setAcceptAction(action)
        acceptButtonDialog.isEnabled = true
    }

    override val layoutResId: Int
        get() = R.layout.view_custom_dialog_support_info
}
