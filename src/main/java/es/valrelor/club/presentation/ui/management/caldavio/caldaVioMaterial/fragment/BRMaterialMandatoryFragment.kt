/*
 * Reuses the shared mandatory-data step and only wires its request button, which moves on to the
 * material data step through the navigation graph.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRMandatoryFragment
import es.valrelor.clubonce.R

/**
 * Personal data step of the material request; continuing leads to its options.
 */
class BRMaterialMandatoryFragment : BRMandatoryFragment() {

    /**
     * requireView throws while there is no view, so this may run only once the fragment's view
     * exists.
     */
    override fun populateFields() {
        requireView().findViewById<View>(R.id.btnRequest).setOnClickListener {
            findNavController().navigate(R.id.action_br_material_mandatory_to_br_material_data)
        }
    }
}
