/*
 * Adapts the shared documents screen to three economic benefit flows by reading the current
 * navigation destination. Each override maps the destination id (docs_b for employment, docs_b1
 * for study, docs_c for social benefit) to a request id, a link text, an info-screen origin or the
 * signing action to take next. Because one fragment class serves all three destinations, adding a
 * destination needs a new branch in every when.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.BReconomicContainerActivity
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDocsFragment
import es.valrelor.clubonce.R

class BREconomicDocumentsFragment : BRDocsFragment() {

    override fun onLinkClicked() {
        // docs_b has no branch here, so it falls to the employment origin, as does any other
        // destination.
        val idOrigin = when (findNavController().currentDestination?.id) {
            R.id.nav_benefit_request_docs_b1 -> "idBREconomicStudy"
            R.id.nav_benefit_request_docs_c -> "idBREconomicSocialBenefit"
            else -> "idBREconomicEmployment"
        }
        // Always opens the info document screen with hideButtonInfoDoc set to true, whichever
        // origin was chosen.
        findNavController().navigate(
            R.id.action_benefits_request_economic_menu_to_BR_Info_doc,
            bundleOf(
                "idOrigin" to idOrigin,
                "hideButtonInfoDoc" to true
            )
        )
    }

    override fun getRequestId(): String {
        return when (findNavController().currentDestination?.id) {
            R.id.nav_benefit_request_docs_b -> "empleo"
            R.id.nav_benefit_request_docs_b1 -> "estudio"
            R.id.nav_benefit_request_docs_c -> "bienestar"
            else -> ""
        }
    }

    override fun getLinkText(): String {
        return when (findNavController().currentDestination?.id) {
            R.id.nav_benefit_request_docs_b -> getString(R.string.section_management_eb_employment_mandatory_doc_pdf_one)
            R.id.nav_benefit_request_docs_b1 -> getString(R.string.section_management_eb_study_mandatory_doc_pdf_one)
            R.id.nav_benefit_request_docs_c -> getString(R.string.section_management_eb_social_mandatory_doc_pdf_one)
            else -> ""
        }
    }

    /**
     * The procedure id is forwarded unchanged, under the key idProcedure, to the signing screen
     * chosen below.
     */
    override fun onDownloadUrlReady(idProcedure: String) {
        val destination = when (findNavController().currentDestination?.id) {
            R.id.nav_benefit_request_docs_b -> {
                R.id.action_from_document_benefit_to_document_benefit_sign
            }

            R.id.nav_benefit_request_docs_b1 -> {
                R.id.action_benefitRequestEconomicStudyDocsFragment_to_benefitRequestEconomicStudySignFragment
            }

            R.id.nav_benefit_request_docs_c -> {
                R.id.action_benefitRequestEconomicSocialBenefitDocsFragment_to_benefitRequestEconomicSocialBenefitSignFragment
            }

            else -> {
                R.id.action_from_document_benefit_to_document_benefit_sign
            }
        }
        findNavController().navigate(
            destination,
            bundleOf(
                "idProcedure" to idProcedure
            )
        )
    }

    override fun initUI() {
        // The host must be BReconomicContainerActivity, because this cast throws otherwise.
        super.initUI()
        (activity as BReconomicContainerActivity).focusNavigationButton()
    }
}
