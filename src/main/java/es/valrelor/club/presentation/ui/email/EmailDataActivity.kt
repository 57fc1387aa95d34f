package es.valrelor.club.presentation.ui.email

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import email.callback.EmailDataView
import es.valrelor.club.domain.model.EmailDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.common.blockedit.BlockEditAdapter
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import org.koin.android.ext.android.inject

/**
 * Activity de correo electrónico
 */
class EmailDataActivity : BaseActivity(), EmailDataView {

    /**
     * Presenter
     */
    private val presenter: EmailDataPresenter by inject()

    /**
     * Devuelve el identificador del layout.
     */
    override fun getLayoutResId() = R.layout.activity_email_data

    /**
     * Devuelve resultado de startForResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 es el código de petición usado al abrir la edición de un email
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    /**
     * Inicializa la pantalla con el diseño y las vistas adecuadas.
     *
     * @param savedInstanceState Datos restaurados en caso de ser recreado el Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attaching the view triggers onViewAttached, which loads the emails and calls back into
        // showEmails, so the layout set by super.onCreate must already exist.
        presenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))

        // The toolbar title is blanked because the screen shows its own heading; the tracking name
        // below is independent of it.
        title = ""
        setNamePage(this.getString(R.string.tracking_screen_personal_data_email))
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
                // The home arrow behaves like the system back action, so leaving through either
                // path gives the same result.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Muestra los emails en el layout.
     *
     * @param data Datos de los emails.
     */
    override fun showEmails(data: List<EmailDataModel>) {
        // The layout manager and adapter are replaced on every call, so a reload rebuilds the
        // whole list instead of merging into it.
        findViewById<RecyclerView>(ViewIds.rvEmails).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A copy of the list is handed to the adapter; the click handler casts each item back to
        // EmailDataModel and opens the editor with request code 1.
        findViewById<RecyclerView>(ViewIds.rvEmails).adapter = BlockEditAdapter.createAdapter(
            data.toList()
        ) { sessionManager.openEditEmailData(this@EmailDataActivity, it as EmailDataModel, 1) }
    }

    companion object
}
