/*
 * Marks one notification as read on the server for the current device and reports the outcome as a
 * boolean. readNotification enqueues a single call built from the stored notification id and the
 * Tracker's device and app identifiers. The IReadInbox listener gets true only for HTTP 200.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.Mo2oApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationReadJob {

  private Mo2oApi mo2oApi;
  private String notifId;
    private Tracker mTracker;
  private IReadInbox iReadInbox;

  public NotificationReadJob(Mo2oApi mo2oApi, String notifId, Tracker tracker,
      IReadInbox iReadInbox) {
    this.mo2oApi = mo2oApi;
    this.notifId = notifId;
    this.mTracker = tracker;
    this.iReadInbox = iReadInbox;
  }

  public void readNotification() {

      Call<Void> callSetRead = mo2oApi.setNotificationRead("READ_NOTIFICATION",
              mTracker.getmDevice().getmDeviceUDID(),
              mTracker.getmApplication().getmAppId(),
              mTracker.getmApplication().getmLanguageCode(),
              mTracker.getmApplication().getmAppVersion(),
              "6.9.1",
              notifId);

      callSetRead.enqueue(new Callback<Void>() {
          @Override
          public void onResponse(Call<Void> call, Response<Void> response) {
              if (iReadInbox != null) {
                  // Any other status, such as 204 or 404, reports false, just as a transport
                  // failure does.
                  iReadInbox.readInboxNotification(response.code() == 200);
              }
          }

          @Override
          public void onFailure(Call<Void> call, Throwable t) {

              // Network or conversion errors arrive here and are reported as false.
              if (iReadInbox != null) {
                  iReadInbox.readInboxNotification(false);
              }
          }
      });
  }
}
