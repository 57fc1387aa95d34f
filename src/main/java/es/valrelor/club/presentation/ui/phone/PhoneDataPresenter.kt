/*
 * Loads the phone list as soon as a view is attached. It runs the interactor with the loader shown
 * and passes the phones from the result on to the view.
 */
package es.valrelor.club.presentation.ui.phone

import es.valrelor.club.domain.model.PhoneListModel
import es.valrelor.club.presentation.common.BasePresenter
import app.maintenance.GetTermsInteractor as GetPhoneDataInteractor
import phone.PhoneDataView

class PhoneDataPresenter(
    private val getPhoneDataInteractor: GetPhoneDataInteractor
) : BasePresenter<PhoneDataView>() {

    private fun getPhone() {
        view.showProgress()
        execute(
            getPhoneDataInteractor,
            onSuccess = ::onSuccessGetPhone,
            showLoader = true
        )
    }

    /**
     * The interactor's result arrives as Any and must be a PhoneListModel, or the cast throws; the
     * progress dialog is dismissed before the list is shown.
     */
    private fun onSuccessGetPhone(phoneListModel: Any) {
        view.dismissDialog()
        val phoneModels = (phoneListModel as PhoneListModel).phones
        view.showPhoneData(phoneModels)
    }

    override fun onViewAttached() {
        getPhone()
    }

    override fun onCleared() {
        // Nothing
    }

    /**
     * Starts true and is only stored and returned by the two Gestiona overrides below; nothing
     * else in this class reads it.
     */
    private var needsReload: Boolean = true

    override fun setGestionaEnabled(isGestionaEnabled: Boolean) {
        needsReload = isGestionaEnabled
    }

    override fun isGestionaEnabled() = needsReload

}
