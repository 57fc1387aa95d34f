/*
 * Registers the device's push registration id and profile with the backend. registerGCM reads
 * every value from the Tracker singleton obtained through the stored Context, builds one
 * registerDevice call and enqueues it. The response is only logged, so callers learn nothing about
 * success.
 */
package com.daltetra.mcmsdk.io.jobs;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterGCMJob {

    private Context mContext;
    private Mo2oApi mo2oApi;

    public RegisterGCMJob(Mo2oApi mo2oApi, Context ctx) {
        mContext = ctx;
        this.mo2oApi = mo2oApi;
    }

    public void registerGCM() {

        Tracker tracker = Tracker.getInstance(mContext);
        Log.d("Register GCM", "Sending job...");

        // A missing GA user id or user document is sent as an empty string rather than null.
        String gaid = tracker.getGAUserId() == null ? "" : tracker.getGAUserId();
        String userDoc = tracker.getUserDoc() != null ? tracker.getUserDoc() : "";

        // The Tracker's device, notification, application, system and user data objects must
        // already be populated, because their getters are chained directly.
        Call<Void> cdr = mo2oApi.registerDevice(tracker.getmDevice().getmDeviceUDID(),
                tracker.getmMCMNotification().getRegId(),
                tracker.getmApplication().getmAppId(),
                tracker.getmApplication().getmLanguageCode(),
                tracker.getmDevice().getmDeviceBrand(),
                tracker.getmDevice().getmDeviceModel(),
                tracker.getmSystem().getmOSPlatform(),
                tracker.getmSystem().getmOSVersion(),
                tracker.getmApplication().getmAppVersion(),
                tracker.getmUserData().getLatitude(),
                tracker.getmUserData().getLongitude(),
                tracker.getmApplication().getmContryCode(),
                Utils.isTablet(mContext),
                "6.9.1",
                gaid, userDoc);

        cdr.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only the status code is logged; neither callback retries or notifies anyone.
                Log.d("Register GCM response " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("Register GCM response onFailure " );
            }
        });
    }
}
