package es.valrelor.club.presentation.widget.customdialog

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.clubonce.R
import app.employment.OfferItem
import offer.adapter.OfferAdapter

/*
 * Moved as it was from DialogExtensions.kt, so that the shared dialogs join the build before the
 * screens that use this one.
 */

fun Fragment.getDialogOffersSubscribe(options: List<OfferItem>, clickListener: (selectedItems: List<OfferItem>) -> Unit) {
    ListItemsCustomDialog(requireContext()).apply {
        // requireContext throws when the fragment is not attached, so this must only be called on
        // an attached fragment.
        titleDialog.text = getString(R.string.title_dialog_subscribe_offers)
        // The count shown is the full list size, and accept passes every option back, not a user
        // selection.
        messageDialog.text = getString(R.string.label_quantity_selected_offers, options.size)
        // requireActivity throws as well if the fragment has been detached.
        rvOptions.layoutManager = LinearLayoutManager(requireActivity())
        rvOptions.adapter = OfferAdapter.FACTORY.createAdapter(options)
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
