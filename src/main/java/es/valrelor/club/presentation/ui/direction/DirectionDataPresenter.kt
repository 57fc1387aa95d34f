/*
 * Loads the address list when the view attaches and hands it to the view. fetchDirections shows
 * progress and runs the interactor through the base execute helper with the loader enabled. On
 * success, the dialog is dismissed and the list's directions are passed on. The presenter also
 * stores a flag exposed through setGestionaEnabled and isGestionaEnabled.
 */
package es.valrelor.club.presentation.ui.direction

import app.maintenance.GetDocumentTypesInteractor
import direction.DirectionDataView
import es.valrelor.club.domain.model.DirectionListModel
import es.valrelor.club.presentation.common.BasePresenter

class DirectionDataPresenter(private val getDirectionsDataInteractor: GetDocumentTypesInteractor)
    : BasePresenter<DirectionDataView>() {

    /**
     * Starts as true until setGestionaEnabled changes it.
     */
    private var gestionaEnabled: Boolean = true

    private fun fetchDirections() {
        view.showProgress()
        execute(getDirectionsDataInteractor, onSuccess = ::onSuccessGetDirections, showLoader = true)
    }

    /**
     * The result arrives as Any, and the cast throws if it is not a DirectionListModel.
     */
    private fun onSuccessGetDirections(directionList: Any) {
        view.dismissDialog()
        view.showDirectionData((directionList as DirectionListModel).directions)
    }

    //region BasePresenter
    override fun onViewAttached() {
        fetchDirections()
    }

    override fun onCleared() {

    }

    override fun setGestionaEnabled(enabled: Boolean) {
        gestionaEnabled = enabled
    }

    override fun isGestionaEnabled(): Boolean {
        return gestionaEnabled
    }


    //endregion
}
