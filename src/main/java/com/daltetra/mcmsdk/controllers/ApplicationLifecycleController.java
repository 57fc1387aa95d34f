/*
 * Counts started screens to tell foreground from background, and times each stretch in the
 * foreground. TrackingAppCompatActivity calls it from its lifecycle methods, and RequestController
 * reads the running seconds and the status for each metrics record. When the last started screen
 * stops, the status becomes background and the tracker's cached metrics are sent.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

/**
 * Follows the host app's tracked screens: which one is on top, whether the app is in the
 * foreground and for how long, and the state of the last tracked event. Going to the background
 * sends the cached metrics.
 */
public class ApplicationLifecycleController {

    public enum Status { start, foreground, background, page, custom, search, tap, sell }

    private final Tracker mTracker;
    /**
     * Stays start until the first screen starts; setmApplicationStatus also lets event code
     * overwrite it.
     */
    private Status mApplicationStatus = Status.start;
    private String mCustomEventName;
    /**
     * A weak reference, so the tracked screen can still be garbage collected; getmCurrentActivity
     * may then return null.
     */
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private int mStartedActivities;
    private long mForegroundSince = SystemClock.elapsedRealtime();

    ApplicationLifecycleController(Tracker tracker) {
        mTracker = tracker;
    }

    public void onActivityCreated(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old count: only the 0→1 step marks the app as in the
        // foreground and restarts the timer. E.g. A starts (1), B starts (2), A stops (1), B stops
        // (0): the foreground starts once and the background once.
        if (mStartedActivities++ == 0) {
            mForegroundSince = SystemClock.elapsedRealtime();
            mApplicationStatus = Status.foreground;
        }
    }

    public void onActivityResumed(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void onActivityStopped(Activity activity) {
        // The stop that brings the count back to 0 is the single point where the status becomes
        // background and the cache is flushed.
        if (--mStartedActivities == 0) {
            mApplicationStatus = Status.background;
            mTracker.getmRequest().sendMobilemetricsCache();
        }
    }

    public Activity getmCurrentActivity() {
        return mCurrentActivity.get();
    }

    public long getmRunningSecs() {
        // Counts whole seconds since the last return to the foreground, or since construction;
        // e.g. 2500 ms gives 2.
        return (SystemClock.elapsedRealtime() - mForegroundSince) / 1000;
    }

    public Status getmApplicationStatus() {
        return mApplicationStatus;
    }

    public void setmApplicationStatus(Status applicationStatus) {
        mApplicationStatus = applicationStatus;
    }

    public void setmCustomEventName(String customEventName) {
        mCustomEventName = customEventName;
    }
}
