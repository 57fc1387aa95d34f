/*
 * Lets the user add or modify a single phone entry taken from the launching intent. createIntent
 * stores the entry under "extra.phone". onCreate reads it back, attaches the presenter and hands
 * the entry over with setPhoneData before wiring the listeners. The presenter then drives the
 * screen through the view methods for titles, button labels, field values and errors. Save sends
 * the three raw field texts to the presenter, and onPhoneSaved ends the screen with RESULT_OK.
 */
package es.valrelor.club.presentation.ui.phone.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import editphone.EditPhoneDataView
import es.valrelor.club.domain.model.PhoneDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.widget.customdialog.showAcceptDialog
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_edit_phone_data.*
import org.koin.android.ext.android.inject
import util.hide
import util.onTextChanged
import app.util.splitDigits

class EditPhoneDataActivity : BaseActivity(), EditPhoneDataView {

    companion object {
        /**
         * The extra key must match the one read back in getPhoneFromIntent.
         */
        fun createIntent(context: Context, phone: PhoneDataModel): Intent =
            Intent(context, EditPhoneDataActivity::class.java).apply {
                putExtra("extra.phone", phone)
            }
    }

    private val presenter: EditPhoneDataPresenter by inject()

    /**
     * Reads the extra again on every call; if the activity was started without it, casting null to
     * the non-null type throws.
     */
    private fun getPhoneFromIntent() = intent.extras?.get("extra.phone") as PhoneDataModel

    /**
     * Screen readers get the current number passed through splitDigits, followed by the field
     * hint, as one announcement instead of the raw field text.
     */
    private fun setupAccessibilityDelegate() {
        ViewCompat.setAccessibilityDelegate(
            etNumberPhone,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.text =
                        " " + etNumberPhone.text.toString().splitDigits() +
                            " " + tilNumberPhone.hint
                }
            }
        )
    }

    /**
     * Each text listener clears only the error on its own field, so a validation message
     * disappears as soon as the user edits that field.
     */
    private fun setupListeners() {
        ivDelete.setOnClickListener { onDeleteClick(it) }
        save_button.setOnClickListener { onSaveClick(it) }
        etNumberPhone.onTextChanged {
            tilNumberPhone.error = null
            setupAccessibilityDelegate()
        }
        etExtensionPhone.onTextChanged {
            layout_extension.error = null
        }
        etObservationsPhone.onTextChanged {
            layout_observations.error = null
        }
    }

    /**
     * typeDirectionText is a string resource id; its text fills both the title format and the
     * description format.
     */
    override fun showEditTitle(typeDirectionText: Int) {
        textview_title.text = getString(
            R.string.title_edit_direction,
            getString(typeDirectionText)
        )
        textview_description.text = getString(
            R.string.description_edit_phone,
            getString(typeDirectionText)
        )
    }

    override fun showAddTitle(typeDirectionText: Int) {
        textview_title.text = getString(
            R.string.title_add_direction,
            getString(typeDirectionText)
        )
        textview_description.text = getString(
            R.string.description_add_phone,
            getString(typeDirectionText)
        )
    }

    override fun showPhoneNumberError() {
        showErrorById(R.string.error_phone, tilNumberPhone, scroll_view)
    }

    /**
     * Both number errors go on tilNumberPhone, so the number field's text listener clears either
     * of them.
     */
    override fun showEmptyPhoneError() {
        showErrorById(R.string.error_emptyField, tilNumberPhone, scroll_view)
    }

    /**
     * If the presenter calls this from setPhoneData, the number listener is not registered yet,
     * because onCreate runs setupListeners afterwards; so the delegate is set here directly.
     */
    override fun showPhone(phoneDataModel: PhoneDataModel) {
        etNumberPhone.setText(phoneDataModel.phone)
        setupAccessibilityDelegate()
        etExtensionPhone.setText(phoneDataModel.extension)
        etObservationsPhone.setText(phoneDataModel.observations)
    }

    private fun onDeleteClick(view: View) {
        // The delete tap is tracked before the confirmation dialog; deletion runs only if the user
        // accepts it.
        presenter.displayPhone()
        val message = getString(R.string.alert_delete_phone)
        showAcceptDialog(message) {
            presenter.deletePhone()
        }
    }

    /**
     * No checks are made here; the texts go to the presenter exactly as typed, even when empty.
     */
    private fun onSaveClick(view: View) {
        presenter.savePhone(
            etNumberPhone.text.toString(),
            etExtensionPhone.text.toString(),
            etObservationsPhone.text.toString()
        )
    }

    override fun getLayoutResId(): Int = R.layout.activity_edit_phone_data

    /**
     * The incoming intent is returned with RESULT_OK; the phone list screen closes itself when it
     * gets RESULT_OK for request code 1.
     */
    override fun onPhoneSaved() {
        sessionManager.openUpdatePhoneSuccess(this)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showModifyButtonLabel() {
        save_button.text = getString(R.string.button_modify)
    }

    override fun showAddButtonLabel() {
        save_button.text = getString(R.string.button_add)
    }

    override fun hideDeleteButton() {
        ivDelete.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before setPhoneData below, so any view calls the presenter makes from it have a
        // view to reach.
        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_gray)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        title = ""

        presenter.setPhoneData(getPhoneFromIntent())
        setupListeners()

        // canCreate picks the add or the edit tracking name, each filled with the lowercase label
        // of the entry's phone type.
        val pageName = if (getPhoneFromIntent().canCreate()) {
            getString(R.string.tracking_screen_personal_data_phone_add,
                getString(getPhoneFromIntent().typePhone.lowercaseLabelRes))
        } else {
            getString(R.string.tracking_screen_personal_data_phone_edit,
                getString(getPhoneFromIntent().typePhone.lowercaseLabelRes))
        }
        // Spaces become underscores, so a name like "a b c" is reported as "a_b_c".
        setNamePage(pageName.replace(" ", "_"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The cancel icon leaves through onBackPressed with no result set, so the caller
            // receives RESULT_CANCELED and the phone list stays open.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
