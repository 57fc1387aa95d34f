/*
 * Drives the screen for adding, editing or deleting one phone of a given type. setPhoneData stores
 * the model and sets the view to create or edit mode. savePhone validates the number and then
 * sends a CREATE or UPDATE request, while deletePhone sends a DELETE request with no data. Both
 * requests go through the same interactor via execute and end in onSuccessUpdatePhone. The model
 * is lateinit, so setPhoneData must run before any other public call, or Kotlin throws.
 */
package es.valrelor.club.presentation.ui.phone.edit

import es.valrelor.club.domain.model.ActionData
import es.valrelor.club.domain.model.PhoneDataModel
import es.valrelor.club.presentation.common.BasePresenter
import app.maintenance.UpdatePhoneInteractor
import editphone.EditPhoneDataView as PhoneDataView
import app.model.DataPhoneUpdate
import app.model.UpdatePhoneDataRequest
import result.EmailUpdateResult
import app.util.EmailValidator

class EditPhoneDataPresenter(
	private val updatePhoneDataInteractor: UpdatePhoneInteractor
) : BasePresenter<PhoneDataView>() {

	private lateinit var phoneDataModel: PhoneDataModel
	override fun isGestionaEnabled() = true

	override fun onViewAttached() {

	}

	private fun showPhoneData() {
		// Create mode wins over edit mode; if the model allows neither, the view is left
		// unchanged.
		if (phoneDataModel.canCreate()) {
			view.showAddTitle(phoneDataModel.typeCode)
			view.showAddButtonLabel()
		} else {
			if (phoneDataModel.canEdit()) {
				view.showEditTitle(phoneDataModel.typeIndex)
				view.showModifyButtonLabel()
				view.showPhone(phoneDataModel)
				if (!phoneDataModel.isDeletable) {
					view.hideDeleteButton()
				}
			}
		}
	}

	/**
	 * Closes the progress dialog first, then reports success or shows the result message as an
	 * error.
	 */
	private fun onSuccessUpdatePhone(result: Any) {
		view.dismissDialog()
		val isSuccess = result as EmailUpdateResult
		if (isSuccess.isSuccess)
			view.onPhoneSaved()
		else
			view.showError(isSuccess.message, false)
	}

	private fun updatePhone(phone: String, extension: String, observations: String) {
		view.showProgress()
		// The same canCreate check that picked the title decides whether the request creates or
		// updates.
		val type = if (phoneDataModel.canCreate()) ActionData.CREATE else ActionData.UPDATE
		val request = UpdatePhoneDataRequest(
			type.code,
			phoneDataModel.typePhone.code,
			DataPhoneUpdate(phone, extension, observations)
		)
		updatePhoneDataInteractor.setUpdatePhoneDataRequest(request)
		execute(updatePhoneDataInteractor, ::onSuccessUpdatePhone)
	}

	/**
	 * Both checks run on their own, so one call can show more than one error before returning
	 * false.
	 */
	private fun validatePhone(phone: String?): Boolean {
		var isValid = true
		if (phone.isNullOrEmpty()) {
			isValid = false
			view.showEmptyPhoneError()
		}
		if (!EmailValidator.isValid(phone)) {
			isValid = false
			view.showPhoneNumberError()
		}
		dismissLoader()
		return isValid
	}

	fun deletePhone() {
		view.showProgress()
		// A delete only needs the action and phone type codes, so the phone data is null.
		val request = UpdatePhoneDataRequest(
			ActionData.DELETE.code,
			phoneDataModel.typePhone.code,
			null
		)
		updatePhoneDataInteractor.setUpdatePhoneDataRequest(request)
		execute(updatePhoneDataInteractor, ::onSuccessUpdatePhone)
	}

	fun savePhone(phone: String, extension: String, observations: String) {
		// An invalid number sends no request.
		if (validatePhone(phone)) {
			updatePhone(phone, extension, observations)
		}
	}

	fun setPhoneData(phoneData: PhoneDataModel) {
		phoneDataModel = phoneData
		showPhoneData()
	}

	override fun onCleared() {

	}

	fun displayPhone() {
		// Nothing is reported when tracking is null.
		tracking?.trackDeletePhone(phoneDataModel.typeIndex)
	}
}
