/*
 * View contract that receives tutor details as a list of display items.
 */
package app.view;

import adapter.base.ListenerCallbacks;

import es.valrelor.club.presentation.common.DataItem;

import java.util.List;

public interface TutorDataView extends ListenerCallbacks {

  void showTutorData(List<DataItem> list);
}
