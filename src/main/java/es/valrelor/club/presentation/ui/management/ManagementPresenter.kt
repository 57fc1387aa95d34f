package es.valrelor.club.presentation.ui.management

import app.maintenance.ClearDataInteractor
import contract.ManagementView
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BasePresenter

/**
 * Presenter de la vista de gestión
 */
class ManagementPresenter(
    logoutManagementInteractor: ClearDataInteractor
) : BasePresenter<ManagementView>() {

    private val clearDataInteractor = logoutManagementInteractor
    override fun isGestionaEnabled(): Boolean = true


    /*
    FUNCIONES PUBLICAS
     */

    override fun onViewAttached() {
        // Tracking may be absent, in which case no screen event is sent.
        tracking?.trackScreenManagement()
    }

    override fun onCleared() {
    }

    /*
    Función para cerrar la sesión
    */
    fun logout() {
        // Clears the data through the interactor; tracking and the move to the login screen happen
        // only on success.
        execute(clearDataInteractor, onSuccessIgnoreResponse = ::success)
    }

    /**
     * Abre la web de la sección si tiene url; si no, la sección por su código
     */
    fun onSectionClicked(sectionModel: SectionModel) {
        // A section with a url always opens as a web page, even when its code would match a native
        // section.
        if (sectionModel.url != null) {
            view.openManagementWeb(
                sectionModel.title,
                sectionModel.url!!
            )

        } else {
             view.openSectionByCode(sectionModel.code)
        }
    }


    /*
    FUNCIONES PRIVADAS
     */

    private fun success() {
        tracking?.trackLogoutManagement()
        view.openLoginManagement()
    }

}
