package editemailview;

import es.valrelor.club.domain.model.EmailDataModel;

import adapter.base.ListenerCallbacks;

/**
 * The form that adds, modifies or deletes one e-mail address.
 */
public interface EditEmailDataView extends ListenerCallbacks {
    void showAddTitle(int title);

    void showEditTitle(int title);

    void showAddButton();

    void showModifyButton();

    void showEmail(EmailDataModel emailDataModel);

    void hideDeleteButton();

    void setEmailHint(int email);

    void showEmptyFieldError();

    void showInvalidEmailError();

    void onEmailUpdated();
}
