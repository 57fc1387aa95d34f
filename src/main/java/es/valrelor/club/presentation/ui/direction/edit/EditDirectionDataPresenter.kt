/*
 * Drives a screen for creating, editing or deleting one direction record held in a
 * DirectionDataModel. setDirectionData must be called first: it fills the screen and starts a
 * chain of loads, from street types to countries to provinces to populations, where each success
 * callback pre-selects the entry whose name matches the model. The spanishCountry flag is set
 * whenever a country is resolved. It decides whether populations are loaded per province or per
 * country, and whether a postal code is required. Save and delete both go through
 * updateDirectionDataInteractor, and onSuccessUpdateDirection handles either result.
 */
package es.valrelor.club.presentation.ui.direction.edit

import app.maintenance.GetBankInteractor
import app.maintenance.GetCountriesInteractor
import app.maintenance.GetMunicipalitiesInteractor
import app.maintenance.GetProvincesInteractor
import app.maintenance.GetTicketsInteractor
import app.maintenance.UpdateDirectionInteractor
import app.model.DataDirectionUpdate
import app.model.UpdateDirectionDataRequest
import app.models.Category
import result.EmailUpdateResult
import app.util.isNotBlankString
import views.DirectionEditView
import es.valrelor.club.domain.model.ActionData
import es.valrelor.club.domain.model.DirectionDataModel
import es.valrelor.club.domain.model.SelectorListModel
import es.valrelor.club.presentation.common.BasePresenter

/**
 * Each interactor is driven by execute from BasePresenter, with a success callback; the
 * parameterised ones get their input through a setter just before execute.
 */
class EditDirectionDataPresenter(
    private val countryInteractor: GetCountriesInteractor,
    private val provinceInteractor: GetTicketsInteractor,
    private val populationInteractor: GetMunicipalitiesInteractor,
    private val typeStreetInteractor: GetBankInteractor,
    private val updateDirectionDataInteractor: UpdateDirectionInteractor,
    private val populationForeignInteractor: GetProvincesInteractor
) : BasePresenter<DirectionEditView>() {
    /**
     * Each list is assigned only in its success callback, so reading one before that load returns
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectorTypeStreet: List<Category>
    private lateinit var selectorCountry: List<Category>
    private lateinit var selectorProvince: List<Category>
    private lateinit var selectorPopulation: List<Category>
    /**
     * Assigned only by setDirectionData; every callback and action reads it, so nothing else may
     * run first.
     */
    private lateinit var directionDataModel: DirectionDataModel

    /**
     * Written only in loadProvincesByCountry; until a country is resolved it stays false, so
     * onProvinceChanged loads nothing and no postal code is required.
     */
    private var spanishCountry: Boolean = false
    private val spanishCode = "011"
    private val foreignProvinceCode = "99"
    override fun isGestionaEnabled() = true

    // MVP callbacks
    override fun onViewAttached() {
    }

    /**
     * If the model's country name is at index 2, the view selects index 2 and provinces load for
     * that entry's code. On -1 the chain stops here and the dialog is dismissed.
     */
    private fun onSuccessGetCountry(result: Any) {
        val list = result as SelectorListModel
        selectorCountry = list.selectors
        val position = selectorCountry.indexOfFirst { it.name == directionDataModel.country }
        view.setCountryOptions(selectorCountry, position)
        if (position != -1) {
            loadProvincesByCountry(selectorCountry[position].code)
        } else {
            view.dismissDialog()
        }
    }

    /**
     * Shared by Spanish and foreign population loads. A -1 position goes to the view unchanged;
     * the loading hint is shown only when the model still names a population that was not found.
     */
    private fun onSuccessGetPopulation(result: Any) {
        view.dismissDialog()
        val list = result as SelectorListModel
        selectorPopulation = list.selectors
        val position = selectorPopulation.indexOfFirst { it.name == directionDataModel.population }
        view.setTypeOptions(selectorPopulation, position)
        if (position == -1 && directionDataModel.population.isNotBlankString()) {
            view.showPopulationLoading()
        }
    }

    /**
     * The two if blocks for a Spanish country are independent, so a found province loads
     * populations and a missing one shows the loading hint. For any other country the stored
     * population is cleared and the view is told to select foreignProvinceCode.
     */
    private fun onSuccessGetProvince(result: Any) {
        view.dismissDialog()
        val list = result as SelectorListModel
        selectorProvince = list.selectors
        val position = selectorProvince.indexOfFirst { it.name == directionDataModel.province }
        view.setProvinceOptions(selectorProvince, position)
        if (position != -1 && spanishCountry) {
            loadPopulation(selectorProvince[position].code)
        }
        if (position == -1) {
            view.showProvinceLoading()
        }
        if (!spanishCountry) {
            directionDataModel.population = ""
            view.selectProvince(foreignProvinceCode)
        }
    }

    /**
     * loadCountries runs whether or not the street type matched, so the chain never stops at this
     * step.
     */
    private fun onSuccessGetTypeStreet(result: Any) {
        val list = result as SelectorListModel
        selectorTypeStreet = list.selectors
        val position = selectorTypeStreet.indexOfFirst { it.name == directionDataModel.typeStreet }
        view.setTypeOptionsList(selectorTypeStreet, position)
        loadCountries()
    }

    /**
     * Handles create, update and delete alike: success closes the screen with a result, and
     * failure shows the response message with false.
     */
    private fun onSuccessUpdateDirection(result: Any) {
        view.dismissDialog()
        val response = result as EmailUpdateResult
        if (response.isSuccess) {
            view.finishWithResult()
        } else {
            view.showError(response.message, false)
        }
    }

    private fun loadCountries() {
        execute(
            interactor = countryInteractor,
            onSuccess = this::onSuccessGetCountry,
            showLoader = true
        )
    }

    /**
     * The province code must be set before execute so that the interactor has its input when it
     * runs.
     */
    private fun loadPopulation(codeProvince: String) {
        view.showProgress()
        populationInteractor.setProvinceCode(codeProvince)
        execute(
            interactor = populationInteractor,
            onSuccess = this::onSuccessGetPopulation,
            showLoader = true
        )
    }

    /**
     * Uses the country code instead of a province and feeds the same population callback as
     * loadPopulation.
     */
    private fun loadForeignPopulation(countryCode: String) {
        view.showProgress()
        populationForeignInteractor.setCountryCode(countryCode)
        execute(
            interactor = populationForeignInteractor,
            onSuccess = this::onSuccessGetPopulation,
            showLoader = true
        )
    }

    private fun loadProvinces() {
        view.showProgress()
        execute(
            interactor = provinceInteractor,
            onSuccess = this::onSuccessGetProvince,
            showLoader = true
        )
    }

    private fun loadTypeStreets() {
        execute(
            interactor = typeStreetInteractor,
            onSuccess = this::onSuccessGetTypeStreet,
            showLoader = true
        )
    }

    /**
     * canCreate is checked before canEdit, so a model that allows both gets the add layout. If
     * neither applies, no title is set, but the loads still start.
     */
    private fun showDirectionData() {
        when {
            directionDataModel.canCreate() -> {
                view.setAddTitle(directionDataModel.typeCode)
                view.hideDeleteButton()
            }
            directionDataModel.canEdit() -> {
                view.setEditTitle(directionDataModel.typeDirectionValue)
                view.showModifyButton()
                view.fillForm(directionDataModel)
                if (!directionDataModel.canDelete()) {
                    view.hideDeleteButton()
                }
            }
        }
        view.showProgress()
        loadTypeStreets()
    }

    /**
     * Cancels pending work on four of the interactors when the presenter is cleared.
     */
    override fun onCleared() {
        typeStreetInteractor.cancel()
        countryInteractor.cancel()
        provinceInteractor.cancel()
        populationInteractor.cancel()
    }

    /**
     * The action is CREATE when the model allows creation and UPDATE otherwise.
     */
    private fun updateDirection(
        streetTypeCode: String,
        streetName: String,
        streetNumber: String,
        portal: String,
        floor: String,
        stairCase: String,
        countryCode: String,
        provinceCode: String,
        populationCode: String,
        postalCode: String
    ) {
        view.showProgress()

        val actionCode = if (directionDataModel.canCreate()) ActionData.CREATE.code else ActionData.UPDATE.code
        val typeDirection = directionDataModel.typeDirection.code
        // DataDirectionUpdate takes positional arguments listed in a different order from this
        // method's parameters (floor before portal, province before postal code), so any change
        // must be checked against its constructor.
        val data = DataDirectionUpdate(
            streetName,
            streetNumber,
            floor,
            portal,
            provinceCode,
            postalCode,
            countryCode,
            populationCode,
            streetTypeCode,
            stairCase
        )

        updateDirectionDataInteractor.setUpdateDirectionDataRequest(UpdateDirectionDataRequest(actionCode, typeDirection, data))
        execute(
            interactor = updateDirectionDataInteractor,
            onSuccess = this::onSuccessUpdateDirection
        )
    }

    /**
     * A delete request carries no address data, only the action and the direction type code.
     */
    fun deleteDirection() {
        view.showProgress()

        val actionCode = ActionData.DELETE.code
        val typeDirection = directionDataModel.typeDirection.code
        updateDirectionDataInteractor.setUpdateDirectionDataRequest(UpdateDirectionDataRequest(actionCode, typeDirection, null))
        execute(
            interactor = updateDirectionDataInteractor,
            onSuccess = this::onSuccessUpdateDirection
        )
    }

    /**
     * Every check runs without stopping at the first failure, so all invalid fields show errors
     * together. Portal, floor and stairCase are never checked. A blank postal code fails only for
     * a Spanish country.
     */
    private fun validateForm(
        typeStreet: Category?,
        streetName: String?,
        streetNumber: String?,
        portal: String?,
        floor: String?,
        stairCase: String?,
        country: Category?,
        province: Category?,
        population: Category?,
        postalCode: String?
    ): Boolean {
        var isCorrect = true

        if (country == null) {
            isCorrect = false
            view.showCountryError()
        }
        if (streetName.isNullOrEmpty()) {
            isCorrect = false
            view.showNameError()
        }
        if (streetNumber.isNullOrEmpty()) {
            isCorrect = false
            view.showNumberError()
        }

        if (province == null) {
            isCorrect = false
            view.showProvinceError()
        }
        if (typeStreet == null) {
            isCorrect = false
            view.showTypeError()
        }
        if (population == null) {
            isCorrect = false
            view.showPopulationError()
        }
        if (spanishCountry && postalCode.isNullOrEmpty()) {
            isCorrect = false
            view.showPostalCodeError()
        }
        // Clears the loader on failure, since no request will follow to dismiss it.
        if (!isCorrect) {
            dismissLoader()
        }
        return isCorrect
    }

    fun saveDirection(
        typeStreet: Category?,
        streetName: String,
        streetNumber: String,
        portal: String,
        floor: String,
        stairCase: String,
        country: Category?,
        province: Category?,
        population: Category?,
        postalCode: String
    ) {
        if (validateForm(
                typeStreet,
                streetName,
                streetNumber,
                portal,
                floor,
                stairCase,
                country,
                province,
                population,
                postalCode
            )
        ) {
            // These four Category arguments were null-checked in validateForm, and the !!
            // operators rely on it returning true.
            updateDirection(
                typeStreet!!.code,
                streetName,
                streetNumber,
                portal,
                floor,
                stairCase,
                country!!.code,
                province!!.code,
                population!!.code,
                postalCode
            )
        }
    }

    /**
     * Province and population are cleared so the next callbacks cannot pre-select entries from the
     * old country.
     */
    fun onCountryChanged(codeCountry: String) {
        directionDataModel.province = ""
        directionDataModel.population = ""
        view.showPopulationLoading()
        loadProvincesByCountry(codeCountry)
    }

    /**
     * For other countries populations are loaded per country, so a province change triggers
     * nothing.
     */
    fun onProvinceChanged(codeProvince: String) {
        if (spanishCountry) {
            loadPopulation(codeProvince)
        }
    }

    /**
     * This is the entry point; it must run before any other public method.
     */
    fun setDirectionData(directionDataModel: DirectionDataModel) {
        this.directionDataModel = directionDataModel
        showDirectionData()
    }

    /**
     * Only sends typeDirectionValue to tracking when tracking is non-null; it makes no view call.
     */
    fun showOnMap() {
        tracking?.trackDeleteDirection(directionDataModel.typeDirectionValue)
    }

    /**
     * With "011" the flag becomes true, only provinces load and the postal code is required. With
     * "012" the foreign populations for "012" also load and the postal code becomes optional.
     */
    private fun loadProvincesByCountry(codeCountry: String) {
        spanishCountry = codeCountry == spanishCode
        loadProvinces()

        if (!spanishCountry) {
            loadForeignPopulation(codeCountry)
        }

        view.setPostalCodeRequired(spanishCountry)
    }
}
