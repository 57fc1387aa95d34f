/*
 * Screen for editing a user's marital status and information-support choices, working with a
 * presenter through EditPersonalDataView callbacks. onCreate attaches itself to the presenter,
 * sets up the toolbar, hands over the user data read from the intent extra "key.user", and wires
 * the save button. The presenter then calls showSupportOptions to fill the marital-status selector
 * and bindSupportOptions to fill the support selector. Saving passes the chosen marital status to
 * the presenter, which validates it and reports back either an empty-field error or
 * onUpdateSuccess, which returns RESULT_OK to the caller and closes the screen.
 */
package es.valrelor.club.presentation.ui.personal.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import app.models.Category
import es.valrelor.clubonce.R.id as ViewIds

import views.EditPersonalDataView

import es.valrelor.club.domain.model.UserDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.getDialogInfoSupport
import es.valrelor.clubonce.R

import org.koin.android.ext.android.inject

class EditPersonalDataActivity: BaseActivity(), EditPersonalDataView {
    private val presenterHolder: Lazy<EditPersonalDataPresenter> = inject()
    private val presenter: EditPersonalDataPresenter get() = presenterHolder.value

    /**
     * Reads the same key that createIntent writes; the non-null cast throws if the extra is
     * missing.
     */
    private fun getUserDataFromIntent() = this.intent.extras?.get("key.user") as UserDataModel

    /**
     * Shows the currently enabled options right away, and on every tap reopens the dialog with the
     * same list, so changes made in the dialog show up there.
     */
    override fun bindSupportOptions(options: List<Category>) {
        setSelectedSupportText(options)
        findViewById<TextSelectorList>(ViewIds.selectorInformationSupport).setListener {
            showSupportDialog(options)
        }
    }

    /**
     * Tracks the edit through the presenter before the dialog opens. Accepting updates
     * both the codes to be sent and the comma-joined names shown.
     */
    private fun showSupportDialog(list: List<Category>) {
        presenter.hideProgress()
        getDialogInfoSupport(
            options = list,
            clickListener = { options ->
                presenter.updateSelectedOptions(options)
                setSelectedSupportText(options)
            }
        )
    }

    /**
     * Fills the marital-status selector from the loaded categories, matching on name against the
     * value stored in the user data.
     */
    override fun showSupportOptions(options: List<Category>) {
        // Preselect the marital status stored in the user data, -1 when none matches
        val selected = options.indexOfFirst { it.name == getUserDataFromIntent().maritalStatus }
        // For example, with options [Single, Married] and a stored status of "Married", index 1 is
        // selected.
        findViewById<TextSelectorList>(ViewIds.selectorMaritalStatus).apply {
            setListFromList(options)
            selectIndex(selected)
        }
    }

    /**
     * Calls setResult before finish so that the caller receives RESULT_OK together with the
     * original intent.
     */
    override fun onUpdateSuccess() {
        sessionManager.openSendData(this)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The presenter reads the lateinit userDataModel in its support-options callback, so
     * initUserData has to run before that callback fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_cancel_gray)
            setDisplayShowHomeEnabled(true)
            setHomeActionContentDescription(getString(R.string.back_button_label))
        }
        title = getString(R.string.personal_data_edit_title)
        presenter.initUserData(getUserDataFromIntent())
        setupSaveButton()
        setNamePage(getString(R.string.tracking_screen_personal_data_info_edit))
    }

    override fun getLayoutResId(): Int = R.layout.activity_edit_personal_basic_data

    private fun setupSaveButton() {
        findViewById<AppCompatButton>(ViewIds.buttonSave).setOnClickListener { onSaveClick(this) }
    }

    /**
     * Treats the toolbar's home arrow, drawn as a cancel icon, as a back press; any other item
     * goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The selected element may be null when nothing is chosen; the presenter shows an error for
     * that case instead of saving.
     */
    private fun onSaveClick(activity: EditPersonalDataActivity) {
        activity.presenter.onOptionSelected(
            activity.findViewById<TextSelectorList>(ViewIds.selectorMaritalStatus).getElementSelected()
        )
    }

    /**
     * Joins only the names of enabled categories with a bare comma, so [A on, B off, C on] shows
     * "A,C"; the presenter splits stored values on "," and trims them.
     */
    private fun setSelectedSupportText(list: List<Category>) {
        findViewById<TextSelectorList>(ViewIds.selectorInformationSupport).setText(list.filter { it.isEnabled }.map { it.name }.joinToString(","))
    }

    /**
     * Attaches the empty-field error to the selector that caused it; the support error below works
     * the same way, so both can show at once.
     */
    override fun showEmptyMaritalStatusError() {
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorMaritalStatus), null)
    }

    override fun showEmptySupportError() {
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorInformationSupport), null)
    }

    /**
     * Stores the user data under the key that getUserDataFromIntent reads back.
     */
    companion object IntentFactory {
        fun createIntent(context: Context, userDataModel: UserDataModel): Intent {
            val intent = Intent(context, EditPersonalDataActivity::class.java)
            intent.putExtra("key.user", userDataModel)
            return intent
        }
    }
}
