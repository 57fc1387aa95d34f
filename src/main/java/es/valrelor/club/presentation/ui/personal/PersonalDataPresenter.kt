/*
 * Loads the user's personal data when the view attaches and turns it into fifteen label/value rows
 * for the view's list. The loaded model is kept in userDataModel so that openEditScreen can hand
 * it to the edit screen. Any call to openEditScreen made before the load succeeds is ignored.
 * loadingEnabled is only stored and returned here.
 */
package es.valrelor.club.presentation.ui.personal

import app.maintenance.GetLocalesInteractor
import es.valrelor.club.domain.model.UserDataModel
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import personalview.PersonalDataView

class PersonalDataPresenter(
        private val getPersonalInfoDataInteractor: GetLocalesInteractor) : BasePresenter<PersonalDataView>() {

    /**
     * Starts true and is changed only through setLoadingEnabled.
     */
    private var loadingEnabled = true
    lateinit var userDataModel: UserDataModel

    override fun onViewAttached() {
        getPersonalInfo()
    }

    override fun onCleared() {
    }

    fun getLoadingEnabled(): Boolean {
        return loadingEnabled
    }

    fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    /**
     * userDataModel is lateinit and set only after the data loads; calling this earlier does
     * nothing.
     */
    fun openEditScreen() {
        if (!::userDataModel.isInitialized) return
        view.openEditPersonalData(userDataModel)
    }

    private fun getPersonalInfo() {
        view.showProgress()
        // Only a success handler is passed here, and that handler also dismisses the progress
        // shown above.
        execute(getPersonalInfoDataInteractor
                ,onSuccess = ::onSuccessGetPersonalInfo
                ,showLoader = true
                )
    }

    private fun onSuccessGetPersonalInfo(data: Any) {
        view.dismissDialog()
        val model = data as UserDataModel
        // The model is stored before the rows are built, so the edit action works as soon as the
        // list appears.
        userDataModel = model

        // Rows are added in display order, and each one pairs a string resource label with a model
        // field.
        val dataItems = ArrayList<DataItem>()

        dataItems.add(DataItem(R.string.label_name, model.name))
        // The label_firstname row shows model.middleName.
        dataItems.add(DataItem(R.string.label_firstname, model.middleName))

        dataItems.add(DataItem(R.string.label_lastname, model.lastName))
        dataItems.add(DataItem(R.string.label_type_document, model.typeDocument))

        dataItems.add(DataItem(R.string.label_document, model.nif))
        dataItems.add(DataItem(R.string.label_sex, model.sex))

        dataItems.add(DataItem(R.string.label_marital_status, model.maritalStatus))
        dataItems.add(DataItem(R.string.label_birthdate, model.birthdate))

        dataItems.add(DataItem(R.string.label_nacionality, model.nacionality))
        dataItems.add(DataItem(R.string.label_country_birth, model.country))

        dataItems.add(DataItem(R.string.label_province_birth, model.province))
        dataItems.add(DataItem(R.string.label_population_birht, model.population))

        dataItems.add(DataItem(R.string.label_idioms, model.idioms))
        dataItems.add(DataItem(R.string.label_information_support, model.infoSupport))

        // Fifteenth and last row; the full list is handed to the view in one call.
        dataItems.add(DataItem(R.string.label_direction_nofitication, model.directionNotification))

        view.showDataItems(dataItems)
    }
}
