/*
 * Loads the tutor data when a view is attached, showing progress until the interactor result
 * arrives. It then maps the TutorDataModel into nine labelled rows for the view. It also keeps a
 * flag that starts as true and can be changed through setGestionaEnabled.
 */
package es.valrelor.club.presentation.ui.tutor

import es.valrelor.club.domain.model.TutorDataModel
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import app.view.TutorDataView
import app.maintenance.GetCardsInteractor

class TutorDataPresenter(private val getTutorDataInteractor: GetCardsInteractor) :
    BasePresenter<TutorDataView>() {

    private var refreshable: Boolean = true

    override fun onViewAttached() {
        getTutorData()
    }

    override fun onCleared() {
        // Nothing to do
    }

    private fun getTutorData() {
        view.showProgress()

        // showLoader closes the screen after an error dialog.
        execute(getTutorDataInteractor, ::onSuccessGetTutorData, showLoader = true)
    }

    private fun onSuccessGetTutorData(result: Any) {
        // The dialog is dismissed before the result is read; a result that is not a TutorDataModel
        // makes the cast below throw.
        view.dismissDialog()

        val tutorDataModel = result as TutorDataModel

        // The view receives the rows in this order, with user type first and phone last; each
        // DataItem pairs a string resource label with the model's value.
        val tutorData = listOf(
            DataItem(R.string.label_type_user_tutor, tutorDataModel.typeUser),
            DataItem(R.string.label_name_tutor, tutorDataModel.name),
            DataItem(R.string.label_firstname_tutor, tutorDataModel.firstName),
            DataItem(R.string.label_lastname_tutor, tutorDataModel.lastName),
            DataItem(R.string.label_type_document_tutor, tutorDataModel.typeDocument),
            DataItem(R.string.label_document_tutor, tutorDataModel.nif),
            DataItem(R.string.label_document_family_tutor, tutorDataModel.documentFamily),
            DataItem(R.string.label_relationship_tutor, tutorDataModel.relationship),
            DataItem(R.string.label_phone, tutorDataModel.phone)
        )

        view.showTutorData(tutorData)
    }

    override fun setGestionaEnabled(enabled: Boolean) {
        this.refreshable = enabled
    }

    /**
     * Reads the same field that setGestionaEnabled writes.
     */
    override fun isGestionaEnabled(): Boolean {
        return this.refreshable
    }

}
