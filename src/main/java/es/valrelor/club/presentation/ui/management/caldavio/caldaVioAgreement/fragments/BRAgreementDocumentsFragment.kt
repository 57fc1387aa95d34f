/*
 * Documents step of the agreement flow, built on the shared BRDocsFragment. It supplies the
 * request id "convenio" and the link text, and it answers the base class's callbacks by
 * navigating. A link click opens the PDF viewer with this flow's origin, and a ready procedure id
 * moves on to the terms step under "idProcedure".
 */
package es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.fragments

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.clubonce.R
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioAgreement.BRAgreementContainerActivity
import es.valrelor.club.presentation.ui.management.caldavio.common.fragments.BRDocsFragment

class BRAgreementDocumentsFragment : BRDocsFragment() {

    override fun getRequestId(): String = "convenio"

    override fun getLinkText(): String =
        getString(R.string.section_management_ses_special_economic_mandatory_doc_pdf_one)

    override fun onLinkClicked() {
        val bundle = bundleOf("idOrigin" to "idBRAgreement", "hideButtonInfoDoc" to true)
        findNavController().navigate(
            R.id.action_BRAgreementDocumentsFragment_to_allPdfVisorFragment,
            bundle
        )
    }

    override fun onDownloadUrlReady(idProcedure: String) {
        val bundle = bundleOf("idProcedure" to idProcedure)
        findNavController().navigate(
            R.id.action_BRAgreementDocumentsFragment_to_BRAgreementTermsFragment,
            bundle
        )
    }

    override fun initUI() {
        // The cast throws if the fragment is hosted by any other activity, so this screen must
        // only be shown inside BRAgreementContainerActivity.
        super.initUI()
        (activity as BRAgreementContainerActivity).performBackClick()
    }
}
