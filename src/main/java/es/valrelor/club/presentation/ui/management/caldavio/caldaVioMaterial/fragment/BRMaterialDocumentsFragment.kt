/*
 * Fills in the material variant of the shared documents screen. It supplies the request id string
 * and link label used by BRDocsFragment. It opens the request-done screen once a download URL is
 * ready and a PDF viewer when the link is tapped.
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioMaterial.BRmaterialContainerActivity
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDocsFragment
import es.valrelor.clubonce.R

class BRMaterialDocumentsFragment : BRDocsFragment() {
    override fun getRequestId() = "materiales"

    override fun getLinkText(): String =
        getString(R.string.section_management_special_material_mandatory_doc_pdf_one)

    override fun onDownloadUrlReady(idProcedure: String) {
        findNavController().navigate(
            R.id.action_br_special_material_documents_to_request_done_generic,
            bundleOf("idProcedure" to idProcedure)
        )
    }

    /**
     * The PDF viewer receives the origin key idBRMaterial and a flag that hides its info-document
     * button.
     */
    override fun onLinkClicked() {
        findNavController().navigate(
            R.id.action_br_special_material_documents_to_economic_study_pdf_view,
            bundleOf(
                "idOrigin" to "idBRMaterial",
                "hideButtonInfoDoc" to true
            )
        )
    }

    /**
     * The cast requires a BRmaterialContainerActivity host; any other host throws
     * ClassCastException.
     */
    override fun initUI() {
        super.initUI()
        (activity as BRmaterialContainerActivity).clickBackButton()
    }
}
