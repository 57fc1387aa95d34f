/*
 * Fetches notifications asynchronously through the injected API client and hands the result to a
 * listener. The constructor stores the client, the Tracker that supplies device and app
 * identifiers, a result limit and the listener. getAllNotifications then builds and enqueues a
 * single call. The listener receives the response data on HTTP 200 and null on any other status or
 * on a transport failure, and every callback is skipped when the listener is null.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllNotificationsJob {

	private Mo2oApi mo2oApi;
    private Tracker mTracker;
	private int limit;
	private IGetAllNotifications iGetAllNotifications;

	public AllNotificationsJob(Mo2oApi mo2oApi, Tracker tracker,
			int limit, IGetAllNotifications iGetAllNotifications) {
		this.mo2oApi = mo2oApi;
        this.mTracker = tracker;
		this.limit = limit;
		this.iGetAllNotifications = iGetAllNotifications;
	}

    public void getAllNotifications() {

        // The Tracker must already hold device and application data, since the UDID, app id,
        // language code and app version are read from it here and sent with a fixed version string
        // and limit.
        Call<InboxNotificationsMo2o> callSetRead = mo2oApi.getAllNotifications("GET_NOTIFICATIONS",
                mTracker.getmDevice().getmDeviceUDID(),
                mTracker.getmApplication().getmAppId(),
                mTracker.getmApplication().getmLanguageCode(),
                mTracker.getmApplication().getmAppVersion(),
                "6.9.1", limit);

        callSetRead.enqueue(new Callback<InboxNotificationsMo2o>() {
            @Override
            public void onResponse(Call<InboxNotificationsMo2o> call,
                                   Response<InboxNotificationsMo2o> response) {

                if (response.code() == 200) {
                    if (iGetAllNotifications == null)
                        return;

                    iGetAllNotifications.getAllNotifications(response.body().getData());
                } else {
                    if (iGetAllNotifications == null)
                        return;

                    iGetAllNotifications.getAllNotifications(null);
                }
            }

            @Override
            public void onFailure(Call<InboxNotificationsMo2o> call, Throwable t) {
                if (iGetAllNotifications != null) {
                    iGetAllNotifications.getAllNotifications(null);
                }
            }
        });
    }
}
