/*
 * Opens a dialog listing selectable items and returns the checked ones when the user accepts. The
 * adapter gets an empty tap callback, and the selection is read from it only when accept is
 * pressed; cancel runs an empty action.
 */
package es.valrelor.club.presentation.widget.customdialog

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.models.Category as SelectorItem
import es.valrelor.club.presentation.ui.personal.edit.ItemSupportInfoAdapter
import es.valrelor.clubonce.R
import util.addDivider

/*
 * Moved as it was from DialogExtensions.kt, so that the shared dialogs join the build before the
 * screens that use this one.
 */

fun Activity.getDialogInfoSupport(options: List<SelectorItem>, clickListener: (selectedItems: List<SelectorItem>) -> Unit) {
    ListSupportInfoCustomDialog(this).apply {
        this.rvOptions.layoutManager = LinearLayoutManager(this@getDialogInfoSupport.parent)
        this.rvOptions.adapter = ItemSupportInfoAdapter.create(options) {}
        this.rvOptions.addDivider(R.drawable.divider, 1)
        setAcceptAction {
            // The cast depends on the adapter set above; setting a different adapter type would
            // make accept throw.
            @Suppress("UNCHECKED_CAST") val adapter =
                rvOptions.adapter as ItemSupportInfoAdapter<SelectorItem>
            // The listener gets whatever selectedItems returns at that moment, which may be an
            // empty list if nothing was checked.
            clickListener(adapter.selectedItems())
        }
        setCancelAction { }
    }.apply {
        customDialog = this.create()
    }
    customDialog.show()
}
