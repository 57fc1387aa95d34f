package es.valrelor.club.presentation.ui.email.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import editemailview.EditEmailDataView
import es.valrelor.club.domain.model.EmailDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.widget.customdialog.showAcceptDialog
import es.valrelor.clubonce.R
import extensions.hide
import extensions.onTextChanged
import es.valrelor.clubonce.R.id as ViewIds
import org.koin.android.ext.android.inject

/**
 * Activity de edición de email
 */
class EditEmailDataActivity : BaseActivity(), EditEmailDataView {

    /**
     * Presenter
     */
    private val presenter: EditEmailDataPresenter by inject()

    /**
     * Obtiene el email a partir del intent
     */
    private val emailFromIntent: EmailDataModel
        get() = intent.extras?.get("extra.email") as EmailDataModel

    /**
     * Devuelve el identificador del layout.
     */
    override fun getLayoutResId() = R.layout.activity_edit_email_data

    /**
     * Inicializa la pantalla con el diseño y las vistas adecuadas.
     *
     * @param savedInstanceState Datos restaurados en caso de ser recreado el Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view is attached before setEmailData so that updateView can use the view.
        presenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))

        title = ""
        // emailFromIntent reads the extra on every access; a missing "extra.email" extra makes the
        // cast fail and the screen crash.
        presenter.setEmailData(emailFromIntent)
        setListeners()
        // The tracking title depends on whether the email is new or being edited, using the
        // lowercase name of its type.
        val title = if (emailFromIntent.canCreate()) {
            getString(R.string.tracking_screen_personal_data_email_add,
                getString(emailFromIntent.typeEmail.lowercaseLabelRes))
        } else {
            getString(R.string.tracking_screen_personal_data_email_edit,
                getString(emailFromIntent.typeEmail.lowercaseLabelRes))
        }
        // Spaces become underscores in the tracking name, so "add work email" becomes
        // "add_work_email".
        setNamePage(title.replace(" ", "_"))
    }


    /**
     * Asigna listener en los diferentes elementos
     */
    private fun setListeners() {
        // Borrado del email tras confirmación
        findViewById<AppCompatImageView>(ViewIds.ivDelete).setOnClickListener {
            // Deletion runs only after the user accepts the confirmation dialog.
            showAcceptDialog(
                    getString(R.string.alert_delete_email)
            ) {
                presenter.deleteEmail()
            }
        }
        // Guardado del email introducido
        findViewById<AppCompatButton>(ViewIds.btnSave).setOnClickListener {
            // The raw field text, possibly empty, goes to the presenter, which validates it before
            // sending anything.
            presenter.saveEmail(findViewById<TextInputEditText>(ViewIds.etEmail).text.toString())
        }
        (findViewById<TextInputEditText>(ViewIds.etEmail)).onTextChanged {
            // Any shown error is cleared as soon as the user types again.
            findViewById<TextInputLayout>(ViewIds.tilEmail).error = null
        }
    }

    /**
     * Mostramos mensaje de error cuando el campo está vacío
     */
    override fun showEmptyFieldError() {
        showErrorById(
                R.string.error_emptyField,
                findViewById<TextInputLayout>(ViewIds.tilEmail),
                findViewById<ScrollView>(ViewIds.scrollView)
        )
    }

    /**
     * Muestra el mensaje de error cuando el email no es válido.
     */
    override fun showInvalidEmailError() {
        showErrorById(
                R.string.error_email,
                findViewById<TextInputLayout>(ViewIds.tilEmail),
                findViewById<ScrollView>(ViewIds.scrollView)
        )
    }

    /**
     * Oculta el botón de eliminar
     */
    override fun hideDeleteButton() {
        findViewById<AppCompatImageView>(ViewIds.ivDelete).hide()
    }

    /**
     * Muestra el título de edición de email
     */
    override fun showEditTitle(title: Int) {
        findViewById<TextView>(ViewIds.tvTitle).text =
            getString(R.string.title_edit_direction, getString(title))
        findViewById<AppCompatTextView>(ViewIds.tvDescription).text =
            getString(R.string.description_edit_email, getString(title))
    }

    /**
     * Muestra el botón de añadir
     */
    override fun showAddButton() {
        findViewById<AppCompatButton>(ViewIds.btnSave).text = getString(R.string.button_add)
    }

    /**
     * Muestra el botón de modificar
     */
    override fun showModifyButton() {
        findViewById<AppCompatButton>(ViewIds.btnSave).text = getString(R.string.button_modify)
    }

    /**
     * Muestra el título de Añadir email
     */
    override fun showAddTitle(title: Int) {
        findViewById<TextView>(ViewIds.tvTitle).text =
            getString(R.string.title_add_email, getString(title))
        findViewById<AppCompatTextView>(ViewIds.tvDescription).text =
            getString(R.string.description_add_email, getString(title))
    }

    /**
     * Muestra el email
     */
    override fun showEmail(emailDataModel: EmailDataModel) {
        findViewById<TextInputEditText>(ViewIds.etEmail)
            .setText(emailDataModel.email)
    }

    /**
     * Asigna el hint del email
     */
    override fun setEmailHint(email: Int) {
        findViewById<TextInputLayout>(ViewIds.tilEmail).hint = getString(email)
    }

    /**
     * Evento de email actualizado correctamente
     */
    override fun onEmailUpdated() {
        sessionManager.openUpdateEmailSuccess(this)
        // The RESULT_OK returned here is what makes EmailDataActivity close itself after the
        // update.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Captura el evento de selección de un item del menú.
     *
     * @param item Item del menu de la vista.
     *
     * @return true si el evento se ha procesado
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Crea el Intent de EditEmailDataActivity
         *
         * @param context Contexto para el estado de la actividad.
         * @param email Email a editar.
         *
         * @return El intent para iniciar EditEmailDataActivity.
         */
        fun createIntent(context: Context, email: EmailDataModel) : Intent {
            val intent = Intent(context, EditEmailDataActivity::class.java)
            // The key must match the one read by emailFromIntent.
            intent.putExtra("extra.email", email)
            return intent
        }
    }
}
