/*
 * Declares the calls that drive an address form: option lists, each passed with an index, loading
 * states for provinces and populations, titles and buttons for adding or editing, filling from a
 * DirectionDataModel, one error per field, and finishing with a result. selectProvince takes a
 * code string instead of an index.
 */
package views;

import es.valrelor.club.domain.model.DirectionDataModel;

import java.util.List;

import adapter.base.ListenerCallbacks;
import app.models.Category;

/**
 * The form that adds, modifies or deletes one address, with its four selectors.
 */
public interface DirectionEditView extends ListenerCallbacks {
    void setTypeOptionsList(List<Category> options, int index);

    void setCountryOptions(List<Category> options, int index);

    void setProvinceOptions(List<Category> options, int index);

    void setTypeOptions(List<Category> options, int index);

    void selectProvince(String codeForeign);

    void showPopulationLoading();

    void showProvinceLoading();

    void setAddTitle(int typeRes);

    void setEditTitle(int typeRes);

    void showAddButton();

    void showModifyButton();

    void fillForm(DirectionDataModel directionDataModel);

    void hideDeleteButton();

    void setPostalCodeRequired(boolean required);

    void showTypeError();

    void showCountryError();

    void showProvinceError();

    void showPopulationError();

    void showNameError();

    void showNumberError();

    void showPostalCodeError();

    void finishWithResult();
}
