/*
 * Holds the email being edited, fills the edit view from it, validates the entered text, and sends
 * create, update or delete requests through the single update interactor. setEmailData must run
 * before deleteEmail or saveEmail, because emailDataModel is lateinit and both read it. Deleting
 * and saving share onSuccessUpdateEmail, which sends the view either to onEmailUpdated or to an
 * error message.
 */
package es.valrelor.club.presentation.ui.email.edit

import editemailview.EditEmailDataView
import es.valrelor.club.domain.model.ActionData
import es.valrelor.club.domain.model.EmailDataModel
import es.valrelor.club.domain.model.TypeEmail
import es.valrelor.club.presentation.common.BasePresenter
import es.valrelor.clubonce.R
import extensions.isValidEmail
import app.maintenance.UpdateEmailInteractor
import app.model.UpdateEmailDataRequest
import result.EmailUpdateResult

/**
 * Presentador interno de la vista de edición de emails
 */
class EditEmailDataPresenter(private val updateEmailDataInteractor: UpdateEmailInteractor)
    : BasePresenter<EditEmailDataView>() {

    /**
     * Email
     */
    private lateinit var emailDataModel: EmailDataModel

    /**
     * Indica si la gestión está activa
     */
    override fun isGestionaEnabled() = true

    /**
     * Establece el email
     */
    fun setEmailData(emailDataModel: EmailDataModel) {
        // Stored before updateView, which reads it at once.
        this.emailDataModel = emailDataModel
        updateView()
    }

    /**
     * Actualiza la vista.
     */
    private fun updateView() {
        when {
            // The create case is checked first. If neither canCreate nor canEdit holds, no title
            // or button text is set, and only the hint below is applied.
            emailDataModel.canCreate() -> {
                view.showAddTitle(emailDataModel.typeCode)
                view.showAddButton()
            }
            emailDataModel.canEdit() -> {
                view.showEditTitle(emailDataModel.typeIndex)
                view.showModifyButton()
                view.showEmail(emailDataModel)
                // The delete button is hidden when the e-mail cannot be deleted.
                if (!emailDataModel.isDeletable) view.hideDeleteButton()
            }
        }

        // Each of the four email types maps to its own required-field label, which then becomes
        // the input hint.
        val phone = when (emailDataModel.typeEmail) {
            TypeEmail.PARTICULAR_EMAIL -> R.string.label_particular_email_required
            TypeEmail.JOB_EMAIL -> R.string.label_job_email_required
            TypeEmail.COMPANY_EMAIL -> R.string.label_company_email_required
            TypeEmail.OTHER_EMAIL -> R.string.label_other_email_required
        }
        view.setEmailHint(phone)
    }

    /**
     * Cuando usuario pulsa a borrar email
     */
    fun deleteEmail() {
        view.showProgress()
        // Delete sends no value: the request carries only the DELETE action code and the email
        // type's code.
        updateEmailDataInteractor.setUpdateEmailDataRequest(
            UpdateEmailDataRequest(
            ActionData.DELETE.code,
            emailDataModel.typeEmail.code,
            null
        ))
        execute(interactor = updateEmailDataInteractor,
            onSuccess = this::onSuccessUpdateEmail)
    }

    /**
     * Resultado de la actualización del email
     */
    private fun onSuccessUpdateEmail(data: Any) {
        // Hides the progress shown before the request.
        view.dismissDialog()
        val emailUpdate = data as EmailUpdateResult

        // On success the edit screen returns RESULT_OK and finishes, and the list screen then
        // closes itself on request code 1.
        if (emailUpdate.isSuccess) {
            view.onEmailUpdated()
        } else {
            view.showError(emailUpdate.message, false)
        }
    }

    /**
     * Cuando usuario pulsa a guardar email
     */
    fun saveEmail(email: String) {
        // Invalid text sends no request, and validateEmail has already shown the error.
        if (validateEmail(email)) {
            updateEmail(email)
        }
    }

    /**
     * Actualiza el email
     */
    private fun updateEmail(value: String) {
        view.showProgress()
        // For example, when canCreate() is false, the request carries the UPDATE code, the type's
        // code and the entered text.
        val actionCode = (if (emailDataModel.canCreate()) ActionData.CREATE else ActionData.UPDATE).code
        updateEmailDataInteractor.setUpdateEmailDataRequest(
            UpdateEmailDataRequest(
            actionCode,
            emailDataModel.typeEmail.code,
            value
        ))
        execute(interactor = updateEmailDataInteractor,
            onSuccess = this::onSuccessUpdateEmail)
    }

    /**
     * Validar el email
     */
    private fun validateEmail(emailText: String?): Boolean {
        var valid = true
        when {
            emailText.isNullOrEmpty() -> {
                view.showEmptyFieldError()
                valid = false
            }
        }

        // The format check also runs after the empty check, and any failure leaves valid false.
        if (!isValidEmail(emailText)) {
            view.showInvalidEmailError()
            valid = false
        }

        // Runs for both outcomes before the result is returned.
        dismissLoader()
        return valid
    }

    /**
     * Evento de vista iniciada.
     */
    override fun onViewAttached() {}

    /**
     * Cancela el interactor si se destruye la vista.
     */
    override fun onCleared() {
        // Stops any pending create, update or delete request.
        updateEmailDataInteractor.cancel()
    }
}
