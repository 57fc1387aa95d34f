/*
 * Screen contract that receives data items to show as offers, plus ListenerCallbacks.
 */
package offer.view;

import es.valrelor.club.presentation.common.DataItem;

import java.util.List;

import adapter.base.ListenerCallbacks;

public interface JobOffersView extends ListenerCallbacks {
    void showOffers(List<DataItem> offers);
}
