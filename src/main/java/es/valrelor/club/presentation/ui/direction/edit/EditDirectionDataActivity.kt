/*
 * Runs a screen where the user adds or edits a postal address, serving as the DirectionEditView
 * for an injected EditDirectionDataPresenter. onCreate attaches this activity to the presenter,
 * hands it the DirectionDataModel carried by the launching intent, and installs the click and text
 * listeners. The overrides below are the only ways the form is changed from outside: filling
 * selectors, setting titles and buttons, marking empty fields and finishing. Country and province
 * selectors report each new selection's code to the presenter, while the save button collects
 * every field at tap time and sends them in a single saveDirection call.
 */
package es.valrelor.club.presentation.ui.direction.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.club.domain.model.DirectionDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.showAcceptDialog
import es.valrelor.clubonce.R
import extensions.gone
import extensions.onChanged
import es.valrelor.clubonce.R.id as ViewIds
import app.models.Category
import org.koin.android.ext.android.inject
import views.DirectionEditView

class EditDirectionDataActivity : BaseActivity(), DirectionEditView {
    /**
     * Resolved lazily through Koin, so the first real lookup happens at attachView in onCreate.
     */
    private val presenter: EditDirectionDataPresenter by inject()

    /**
     * The list is filled and the initial position selected before the listener is attached. The
     * listener sends the selected Category's code, or an empty string when getElementSelected or
     * its code is null.
     */
    override fun setCountryOptions(options: List<Category>, index: Int) {
        findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).setListFromList(options)
        findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).setSelectedPosition(index)
        findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).setListener {
            presenter.onCountryChanged(findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).getElementSelected()?.code.orEmpty())
        }
    }

    /**
     * Same pattern as setCountryOptions, applied to the province selector and reporting through
     * onProvinceChanged.
     */
    override fun setProvinceOptions(options: List<Category>, index: Int) {
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setListFromList(options)
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setSelectedPosition(index)
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setListener {
            presenter.onProvinceChanged(findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).getElementSelected()?.code.orEmpty())
        }
    }

    /**
     * Fills the population selector, not the type selector. No listener is set here, so the
     * population choice reaches the presenter only through saveDirection.
     */
    override fun setTypeOptions(options: List<Category>, index: Int) {
        findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet).setListFromList(options)
        findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet).setSelectedPosition(index)
    }

    /**
     * Selects the province whose code matches, then calls setEnabledStyle(false);
     * showProvinceLoading later calls it with true.
     */
    override fun selectProvince(codeForeign: String) {
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).selectByCode(codeForeign)
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setEnabledStyle(false)
    }

    override fun showPopulationLoading() {
        // Only this reset passes true; showProvinceLoading calls reset with no argument.
        findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet).reset(true)
    }

    override fun showProvinceLoading() {
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setEnabledStyle(true)
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).reset()
    }

    /**
     * The launching intent itself, extras included, goes back as the RESULT_OK data.
     */
    override fun finishWithResult() {
        // The success screen opens before this one finishes.
        sessionManager.openUpdateDirectionSuccess(this)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The unchecked cast throws when the extra is absent, so this screen must be started with the
     * Intent from createIntent.
     */
    private fun getDirectionExtra(): DirectionDataModel = intent.extras?.get(EXTRA_DIRECTION) as DirectionDataModel

    /**
     * Selectors receive display text only. Their selected element still comes from
     * setSelectedPosition, selectByCode or user choice, and that element is what save sends.
     */
    override fun fillForm(directionDataModel: DirectionDataModel) {
        findViewById<TextSelectorList>(ViewIds.selectorTypeStreet).setText(directionDataModel.typeStreet)
        findViewById<TextInputEditText>(ViewIds.etNameStreet).setText(directionDataModel.nameStreet)
        findViewById<TextInputEditText>(ViewIds.etNumberStreet).setText(directionDataModel.numberStreet)
        findViewById<TextInputEditText>(ViewIds.etPortalStreet).setText(directionDataModel.portal)
        findViewById<TextInputEditText>(ViewIds.etFloorStreet).setText(directionDataModel.floor)
        findViewById<TextInputEditText>(ViewIds.etStairStreet).setText(directionDataModel.stair)
        findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).setText(directionDataModel.country)
        findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).setText(directionDataModel.province)
        findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet).setText(directionDataModel.population)
        findViewById<TextInputEditText>(ViewIds.etPostalCodeStreet).setText(directionDataModel.postalCode)
    }

    /**
     * This is the method that fills the street-type selector, the one read as the first argument
     * of saveDirection.
     */
    override fun setTypeOptionsList(options: List<Category>, index: Int) {
        findViewById<TextSelectorList>(ViewIds.selectorTypeStreet).setListFromList(options)
        findViewById<TextSelectorList>(ViewIds.selectorTypeStreet).setSelectedPosition(index)
    }

    override fun hideDeleteButton() {
        findViewById<AppCompatImageView>(ViewIds.ivDelete).gone()
    }

    /**
     * getString(typeRes) fills the format argument of both the toolbar title and the description
     * text; setEditTitle does the same with the edit strings.
     */
    override fun setAddTitle(typeRes: Int) {
        title = getString(R.string.title_add_direction, getString(typeRes))
        findViewById<AppCompatTextView>(ViewIds.tvDescription).text = getString(R.string.description_add_direction, getString(typeRes))
    }

    override fun setEditTitle(typeRes: Int) {
        title = getString(R.string.title_edit_direction, getString(typeRes))
        findViewById<AppCompatTextView>(ViewIds.tvDescription).text = getString(R.string.description_edit_direction, getString(typeRes))
    }

    override fun showAddButton() {
        findViewById<AppCompatButton>(ViewIds.btnSave).text = getString(R.string.button_add)
    }

    override fun showModifyButton() {
        findViewById<AppCompatButton>(ViewIds.btnSave).text = getString(R.string.button_modify)
    }

    override fun showTypeError() {
        // All seven error methods use the same empty-field message and the same ScrollView, passed
        // to BaseActivity's showErrorById. They differ only in the view that gets the error:
        // selectors for type, country, province and population, and text-input layouts for name,
        // number and postal code.
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorTypeStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showNumberError() {
        showErrorById(R.string.error_emptyField, findViewById<TextInputLayout>(ViewIds.tilNumberStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showNameError() {
        showErrorById(R.string.error_emptyField, findViewById<TextInputLayout>(ViewIds.tilNameStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showCountryError() {
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorCountryStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showProvinceError() {
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showPopulationError() {
        showErrorById(R.string.error_emptyField, findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun showPostalCodeError() {
        showErrorById(R.string.error_emptyField, findViewById<TextInputLayout>(ViewIds.tilPostalCodeStreet), findViewById<ScrollView>(ViewIds.scrollView))
    }

    override fun setPostalCodeRequired(required: Boolean) {
        // Only the hint changes; this method enforces nothing when the field is empty.
        findViewById<TextInputLayout>(ViewIds.tilPostalCodeStreet).hint = if (required)
            getString(R.string.label_postal_code_required)
        else
            getString(R.string.label_postal_code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is attached before setDirectionData, so the presenter already holds this view
        // when it receives the data.
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        // Blanks the default title until setAddTitle or setEditTitle sets one.
        title = ""
        presenter.setDirectionData(getDirectionExtra())
        setListeners()
        // The extra is read a second time here, only to build the screen-tracking name.
        val direction = getDirectionExtra()
        // canCreate selects the add or edit tracking string, and the direction type's lowercase
        // label fills its argument.
        val trackingName = if (direction.canCreate()) {
            getString(R.string.tracking_screen_personal_data_direction_add, getString(direction.typeDirection.lowercaseLabelRes))
        } else {
            getString(R.string.tracking_screen_personal_data_direction_edit, getString(direction.typeDirection.lowercaseLabelRes))
        }
        // Spaces become underscores, so a name such as "edit home address" is tracked as
        // "edit_home_address".
        setNamePage(trackingName.replace(" ", "_"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home icon, shown as a cancel glyph, behaves exactly like the back
            // button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setListeners() {
        // showOnMap tracks the delete tap before the confirmation dialog. The delete happens only when the user
        // accepts the dialog.
        findViewById<AppCompatImageView>(ViewIds.ivDelete).setOnClickListener {
            presenter.showOnMap()
            showAcceptDialog(text = getString(R.string.alert_delete_direction)) {
                presenter.deleteDirection()
            }
        }

        // Values are read at tap time in a fixed order that saveDirection's parameters must match.
        // Selectors pass their selected Category, which may be null. Text fields pass toString of
        // their content, which is "" when the field is empty.
        findViewById<AppCompatButton>(ViewIds.btnSave).setOnClickListener {
            presenter.saveDirection(
                findViewById<TextSelectorList>(ViewIds.selectorTypeStreet).getElementSelected(),
                findViewById<TextInputEditText>(ViewIds.etNameStreet).text.toString(),
                findViewById<TextInputEditText>(ViewIds.etNumberStreet).text.toString(),
                findViewById<TextInputEditText>(ViewIds.etPortalStreet).text.toString(),
                findViewById<TextInputEditText>(ViewIds.etFloorStreet).text.toString(),
                findViewById<TextInputEditText>(ViewIds.etStairStreet).text.toString(),
                findViewById<TextSelectorList>(ViewIds.selectorCountryStreet).getElementSelected(),
                findViewById<TextSelectorList>(ViewIds.selectorProvinceStreet).getElementSelected(),
                findViewById<TextSelectorList>(ViewIds.selectorPopulationStreet).getElementSelected(),
                findViewById<TextInputEditText>(ViewIds.etPostalCodeStreet).text.toString()
            )
            // Drop accessibility focus from the button after submitting
            it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
        }

        // The layouts are looked up once and captured by the change lambdas below, so each
        // keystroke avoids a fresh findViewById.
        val nameTIL = findViewById<TextInputLayout>(ViewIds.tilNameStreet)
        val numberTIL = findViewById<TextInputLayout>(ViewIds.tilNumberStreet)
        val portalTIL = findViewById<TextInputLayout>(ViewIds.tilPortalStreet)
        val floorTIL = findViewById<TextInputLayout>(ViewIds.tilFloorStreet)
        val stairsTIL = findViewById<TextInputLayout>(ViewIds.tilStairStreet)
        val postalTIL = findViewById<TextInputLayout>(ViewIds.tilPostalCodeStreet)

        // Any edit clears that field's error at once. Portal, floor and stair have no show-error
        // method here, but they are cleared the same way. The selectors get no equivalent clearing
        // in this method.
        findViewById<TextInputEditText>(ViewIds.etNameStreet).onChanged {
            nameTIL.error = null
        }

        findViewById<TextInputEditText>(ViewIds.etNumberStreet).onChanged {
            numberTIL.error = null
        }

        findViewById<TextInputEditText>(ViewIds.etPortalStreet).onChanged {
            portalTIL.error = null
        }

        findViewById<TextInputEditText>(ViewIds.etFloorStreet).onChanged {
            floorTIL.error = null
        }

        findViewById<TextInputEditText>(ViewIds.etStairStreet).onChanged {
            stairsTIL.error = null
        }

        findViewById<TextInputEditText>(ViewIds.etPostalCodeStreet).onChanged {
            postalTIL.error = null
        }
    }

    /**
     * BaseActivity uses this layout, and every view ID looked up in this class must exist in it.
     */
    override fun getLayoutResId(): Int = R.layout.activity_edit_direction_data

    companion object {
        private const val EXTRA_DIRECTION = "extra.direction"

        /**
         * Stores the direction under the same key that getDirectionExtra reads. putExtra compiles
         * here only because DirectionDataModel is Parcelable or Serializable.
         */
        fun createIntent(context: Context, direction: DirectionDataModel): Intent = Intent(context, EditDirectionDataActivity::class.java).apply {
            putExtra(EXTRA_DIRECTION, direction)
        }
    }
}
