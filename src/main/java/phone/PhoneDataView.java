/*
 * View callbacks that receive a list of phone data models to display.
 */
package phone;

import es.valrelor.club.domain.model.PhoneDataModel;

import java.util.List;

import adapter.base.ListenerCallbacks;

public interface PhoneDataView extends ListenerCallbacks {
    void showPhoneData(List<PhoneDataModel> list);
}
