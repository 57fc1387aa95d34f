/*
 * Requests inbox notifications with a "chat" filter and reports them to an IGetInbox listener. The
 * constructor keeps the API client, the Tracker that supplies device and app identifiers, the
 * result limit and the listener. getInboxNotifications enqueues one call, and its outcome reaches
 * the listener as the data list on HTTP 200, or as null on other statuses and on failures.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxNotificationsJob {

	/**
	 * Passed as the filter argument of the inbox request, after the fixed version string and
	 * before the limit.
	 */
	private final String FILTER_CHAT = "chat";
    private Mo2oApi mo2oApi;
    private Tracker mTracker;
	private int limit;
	private IGetInbox iGetInbox;

	public InboxNotificationsJob(Mo2oApi mo2oApi, Tracker tracker,
			int limit, IGetInbox iGetInbox) {
		this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
		this.limit = limit;
		this.iGetInbox = iGetInbox;
	}

    public void getInboxNotifications(){

        Call<InboxNotificationsMo2o> callSetRead = mo2oApi.getInboxNotifications("GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.9.1", FILTER_CHAT, limit);

        callSetRead.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call,
                                   Response<InboxNotificationsMo2o> response) {

                // With a null listener the result is dropped silently in both branches, so callers
                // that want the data must supply one.
                if (response.code() == 200) {
                    if (iGetInbox == null) return;
                    iGetInbox.getInboxNotifications(response.body().getData());

                } else {
                    if (iGetInbox == null) return;
                    iGetInbox.getInboxNotifications(null);
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetInbox != null) {
                    iGetInbox.getInboxNotifications(null);
                }
            }
        });
    }
}
