package direction;

import es.valrelor.club.domain.model.DirectionDataModel;

import java.util.List;

import adapter.base.ListenerCallbacks;

/**
 * The list of the member's four addresses.
 */
public interface DirectionDataView extends ListenerCallbacks {
    void showDirectionData(List<DirectionDataModel> data);
}
