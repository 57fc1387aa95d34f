package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.valrelor.clubonce.R

/**
 * View binding of fragment_benefits_request_data: the member's personal data and, when there is
 * one, the legal representative's.
 */
class BenefitsRequestDataBinding private constructor(val root: View) {
    val textDescriptionData: TextView = root.findViewById(R.id.textDescriptionData)
    val fullnameText: TextView = root.findViewById(R.id.fullnameText)
    val documentText: TextView = root.findViewById(R.id.documentText)
    val addressText: TextView = root.findViewById(R.id.addressText)
    val emailText: TextView = root.findViewById(R.id.emailText)
    val provinceText: TextView = root.findViewById(R.id.provinceText)
    val phoneText: TextView = root.findViewById(R.id.phoneText)
    val populationText: TextView = root.findViewById(R.id.populationText)
    val cdAfiliadoText: TextView = root.findViewById(R.id.cdAfiliadoText)
    val clTutorLegalBR: ViewGroup = root.findViewById(R.id.clTutorLegalBR)
    val tutorNameText: TextView = root.findViewById(R.id.tutorNameText)
    val tutorLastname1Text: TextView = root.findViewById(R.id.tutorLastname1Text)
    val tutorLastname2Text: TextView = root.findViewById(R.id.tutorLastname2Text)
    val tutorDocText: TextView = root.findViewById(R.id.tutorDocText)
    val tutorTypeReprText: TextView = root.findViewById(R.id.tutorTypeReprText)

    companion object {
        fun bind(view: View) = BenefitsRequestDataBinding(view)
    }
}
