package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRMandatoryFragment
import es.valrelor.clubonce.R

/**
 * Personal data step of an economic request; continuing leads to the options of the type chosen in
 * the menu.
 */
class BREconomicMandatoryFragment : BRMandatoryFragment() {

    override fun populateFields() {
        requireView().findViewById<View>(R.id.btnRequest).setOnClickListener {
            // navigate throws unless this action exists on the current destination, so the click
            // must only fire while this step is shown.
            findNavController().navigate(R.id.action_BR_economic_mandatory_to_BR_data)
        }
    }
}
