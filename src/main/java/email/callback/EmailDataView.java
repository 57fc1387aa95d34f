/*
 * View callback contract that extends ListenerCallbacks and receives email models to show.
 */
package email.callback;

import es.valrelor.club.domain.model.EmailDataModel;

import java.util.List;

import adapter.base.ListenerCallbacks;

public interface EmailDataView extends ListenerCallbacks {
    void showEmails(List<EmailDataModel> emailDataModelList);

}
