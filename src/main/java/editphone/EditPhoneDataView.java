package editphone;

import es.valrelor.club.domain.model.PhoneDataModel;

import adapter.base.ListenerCallbacks;

/**
 * The form that adds, modifies or deletes one phone.
 */
public interface EditPhoneDataView extends ListenerCallbacks {
    void showAddTitle(int typeText);

    void showEditTitle(int typeText);

    void showAddButtonLabel();

    void showModifyButtonLabel();

    void showPhone(PhoneDataModel phoneDataModel);

    void hideDeleteButton();

    void showEmptyPhoneError();

    void showPhoneNumberError();

    void onPhoneSaved();
}
