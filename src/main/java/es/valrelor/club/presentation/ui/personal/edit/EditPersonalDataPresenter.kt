/*
 * Drives the edit screen. It loads the marital-status options first, and their success starts the
 * information-support load, so both requests run one after the other. Support options are
 * preselected from the user's comma-separated infoSupport names. The codes of the enabled options
 * are kept in selectedOptions. On save, both choices are validated together before the update
 * interactor sends the marital-status code and the comma-joined support codes.
 */
package es.valrelor.club.presentation.ui.personal.edit

import app.maintenance.GetMenuInteractor
import app.maintenance.GetSubscriptionInteractor
import app.maintenance.UpdateMaritalStatusInteractor
import app.models.Category
import views.EditPersonalDataView
import es.valrelor.club.domain.model.SelectorListModel
import es.valrelor.club.domain.model.UserDataModel
import es.valrelor.club.presentation.common.BasePresenter

class EditPersonalDataPresenter(
    private val getMaritalStatusInteractor: GetMenuInteractor,
    private val getInformationSupportInteractor: GetSubscriptionInteractor,
    private val updatePersonalDataInteractor: UpdateMaritalStatusInteractor
) : BasePresenter<EditPersonalDataView>() {

    /**
     * Holds codes, not names, of the enabled support categories. It is replaced as a whole on each
     * update, and an empty list fails validation.
     */
    private var selectedOptions: List<String> = ArrayList()

    /**
     * Only stored and returned by the Gestiona overrides below.
     */
    private var enabled = true
    lateinit var userDataModel: UserDataModel

    private fun loadInformationSupport() {
        execute(interactor = getInformationSupportInteractor, onSuccess = ::onSuccessGetInformationSupport)
    }

    private fun loadMaritalStatus() {
        execute(interactor = getMaritalStatusInteractor, onSuccess = ::onSuccessGetMaritalStatus)
    }

    /**
     * Matches on trimmed names: with infoSupport "Email, SMS", categories named Email and SMS
     * become enabled and all others disabled, and selectedOptions then holds their codes.
     */
    private fun onSuccessGetInformationSupport(category: Any) {
        view.dismissDialog()
        category as SelectorListModel
        val infoSupports = userDataModel.infoSupport.split(",").map { it.trim() }
        category.selectors.forEach { it.isEnabled = infoSupports.contains(it.name) }
        updateSelectedOptions(category.selectors)
        view.bindSupportOptions(category.selectors)
    }

    /**
     * Starts the support load before showing the marital options; the progress dialog is dismissed
     * only when the support load succeeds.
     */
    private fun onSuccessGetMaritalStatus(category: Any) {
        loadInformationSupport()
        category as SelectorListModel
        view.showSupportOptions(category.selectors)
    }

    private fun onSuccessUpdateData() {
        view.dismissDialog()
        view.onUpdateSuccess()
    }

    /**
     * The data is handed to the interactor before execute runs it; for example, codes ["01","03"]
     * are sent as "01,03".
     */
    private fun updateData(code: String) {
        view.showProgress()
        updatePersonalDataInteractor.setMaritalStatusData(code, selectedOptions.joinToString(","))
        execute(updatePersonalDataInteractor, onSuccessIgnoreResponse = ::onSuccessUpdateData)
    }

    /**
     * Runs both checks without stopping at the first failure, so both errors can appear together,
     * and dismisses the loader whatever the outcome.
     */
    private fun validateSelection(option: Category?): Boolean {
        var validMarital = true
        var validSupport = true
        option ?: run {
            view.showEmptyMaritalStatusError()
            validMarital = false
        }
        selectedOptions.isEmpty().also {
            if (it) {
                view.showEmptySupportError()
                validSupport = false
            }
        }
        dismissLoader()
        return validMarital && validSupport
    }

    override fun setGestionaEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun isGestionaEnabled(): Boolean = this.enabled


    override fun onViewAttached() {
        view.showProgress()
        loadMaritalStatus()
    }

    override fun onCleared() {}

    fun hideProgress() {
        tracking?.trackEditBasicInfo()
    }

    /**
     * The non-null assertion holds because validateSelection returns false when option is null.
     */
    fun onOptionSelected(option: Category?) {
        if (validateSelection(option)) {
            updateData(option!!.code)
        }
    }

    fun updateSelectedOptions(options: List<Category>) {
        selectedOptions = options.filter { it.isEnabled }.map { it.code }
    }

    fun initUserData(userDataModel: UserDataModel) {
        this.userDataModel = userDataModel
    }
}
