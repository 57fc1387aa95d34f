package com.daltetra.mcmsdk.handlers;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.io.jobs.RegisterGCMJob;

/**
 * Keeps the push token Firebase gave this device and registers the device with it.
 */
public class TokenManager {

    private final Context mContext;

    public TokenManager(Context context) {
        mContext = context;
    }

    /**
     * Stores the token on the Tracker first, then registers the device. Every new token registers
     * again.
     */
    public void sendToken(String token) {
        Tracker tracker = Tracker.getInstance(mContext);
        tracker.getmMCMNotification().setRegId(token);
        new RegisterGCMJob(tracker.getmMo2oApi(), mContext).registerGCM();
    }
}
