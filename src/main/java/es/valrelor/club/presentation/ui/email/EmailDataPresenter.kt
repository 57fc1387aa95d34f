package es.valrelor.club.presentation.ui.email

import email.callback.EmailDataView
import es.valrelor.club.domain.model.EmailListModel
import es.valrelor.club.presentation.common.BasePresenter
import app.maintenance.GetAddressInteractor

/**
 * Presentador interno de la vista de Datos Email
 */
class EmailDataPresenter(private val getEmailDataInteractor: GetAddressInteractor) : BasePresenter<EmailDataView>() {

    /**
     * Indica si la gestión está activa
     */
    override fun isGestionaEnabled() = true

    /**
     * Carga los Emails
     */
    private fun loadEmails() {
        // The loader is shown here and dismissed only in onSuccessGetEmails.
        view.showProgress()
        execute(
                interactor = getEmailDataInteractor,
                onSuccess = this::onSuccessGetEmails,
                showLoader = true
        )
    }

    /**
     * Obtiene los emails
     */
    private fun onSuccessGetEmails(data: Any) {
        view.dismissDialog()

        // The cast assumes the interactor always delivers an EmailListModel; any other type throws
        // ClassCastException.
        val emails = data as EmailListModel
        view.showEmails(emails.emails)
    }

    /**
     * Evento de vista iniciada.
     */
    override fun onViewAttached() {
        loadEmails()
    }

    /**
     * Cancela el interactor si se destruye la vista.
     */
    override fun onCleared() {
        // Cancelling on clear stops a pending load from calling back into a destroyed view.
        getEmailDataInteractor.cancel()
    }
}
