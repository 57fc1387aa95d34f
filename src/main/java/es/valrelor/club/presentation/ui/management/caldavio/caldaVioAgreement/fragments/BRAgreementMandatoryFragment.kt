/*
 * Reuses the shared mandatory-data step and only wires its request button, which moves on to the
 * agreement data step through the navigation graph.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRMandatoryFragment
import es.valrelor.clubonce.R

/**
 * Personal data step of the agreement request; continuing leads to its form.
 */
class BRAgreementMandatoryFragment : BRMandatoryFragment() {

    /**
     * requireView throws if the view does not exist yet, so this must run only after the
     * fragment's view has been created.
     */
    override fun populateFields() {
        requireView().findViewById<View>(R.id.btnRequest).setOnClickListener {
            findNavController().navigate(R.id.action_BRAgreementMandatoryFragment_to_BRAgreementDataFragment)
        }
    }
}
