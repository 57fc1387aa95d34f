package personalview;

import es.valrelor.club.domain.model.UserDataModel;
import es.valrelor.club.presentation.common.DataItem;

import java.util.List;

import adapter.base.ListenerCallbacks;

/**
 * The personal data screen: the read-only rows and the way to the edit form.
 */
public interface PersonalDataView extends ListenerCallbacks {
    void showDataItems(List<DataItem> data);

    /**
     * Passes the data model itself, not the display rows.
     */
    void openEditPersonalData(UserDataModel userDataModel);
}
