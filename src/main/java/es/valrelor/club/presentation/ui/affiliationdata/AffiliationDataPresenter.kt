/*
 * Loads the member's profile through a GetProfileInteractor and turns it into three labelled rows
 * for a JobOffersView. Loading starts in onViewAttached: the view shows progress, the base
 * presenter's execute runs the interactor, and on success the dialog is dismissed and the rows go
 * to showOffers. Every step calls view, so a view must be attached.
 */
package es.valrelor.club.presentation.ui.affiliationdata

import es.valrelor.club.domain.model.AffiliationDataModel
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import app.maintenance.GetProfileInteractor
import offer.view.JobOffersView

class AffiliationDataPresenter(
	private val getAffiliationDataInteractor: GetProfileInteractor
) : BasePresenter<JobOffersView>() {

	/**
	 * Only setGestionaEnabled writes this flag and only isGestionaEnabled reads it. The loading
	 * code never consults it.
	 */
	private var firstLoad = true

	private fun fetchAffiliationData() {
		view.showProgress()
		// Errors are routed to the base presenter's shared handling because showLoader is true;
		// only success is handled here.
		execute(getAffiliationDataInteractor, { onSuccessGetData(it) }, showLoader = true)
	}

	/**
	 * The result arrives untyped. The cast throws ClassCastException if it is not an
	 * AffiliationDataModel.
	 */
	private fun onSuccessGetData(it: Any) {
		view.dismissDialog()
		it as AffiliationDataModel

		// The order of the rows here is the order on screen: code, then center, then affiliation
		// date.
		val affiliationData = arrayListOf(
			DataItem(R.string.label_code_affiliate, it.codeAffiliate),
			DataItem(R.string.label_center_affiliate, it.centerAffiliate),
			DataItem(R.string.label_date_affiliation, it.dateAffiliate)
		)

		view.showOffers(affiliationData)
	}

	override fun onViewAttached() {
		fetchAffiliationData()
	}

	override fun onCleared() {
	}

	override fun setGestionaEnabled(enabled: Boolean) {
		firstLoad = enabled
	}

	override fun isGestionaEnabled(): Boolean {
		return firstLoad
	}

}
