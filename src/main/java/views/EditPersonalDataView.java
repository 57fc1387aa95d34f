package views;

import java.util.List;

import adapter.base.ListenerCallbacks;
import app.models.Category;

/**
 * The form that edits the marital status and the information supports.
 */
public interface EditPersonalDataView extends ListenerCallbacks {
    void bindSupportOptions(List<Category> options);

    void showSupportOptions(List<Category> options);

    void onUpdateSuccess();

    /**
     * Errors for a form left without a marital status or without any support chosen.
     */
    void showEmptyMaritalStatusError();

    void showEmptySupportError();
}
