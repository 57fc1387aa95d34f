package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import es.valrelor.club.presentation.widget.ItemBrListSwitch
import es.valrelor.clubonce.R

/**
 * View binding of fragment_benefits_request_terms: the links, the acceptance switches and the
 * button that sends the request.
 */
class FragmentBenefitsRequestTermsBinding private constructor(val root: View) {
    val textRespTerms: TextView = root.findViewById(R.id.textRespTerms)
    val textPersonalData: TextView = root.findViewById(R.id.textPersonalData)
    val textSubtitle: TextView = root.findViewById(R.id.textSubtitle)
    val buttonContinue: Button = root.findViewById(R.id.buttonContinue)
    val switchToggleOne: ItemBrListSwitch = root.findViewById(R.id.switchToggleOne)
    val switchToggleTwo: ItemBrListSwitch = root.findViewById(R.id.switchToggleTwo)
    val switchTitularManifest1: ItemBrListSwitch = root.findViewById(R.id.switchTitularManifest1)

    companion object {
        fun bind(view: View) = FragmentBenefitsRequestTermsBinding(view)
    }
}
