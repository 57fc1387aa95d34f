/*
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry this
 * build uses serves: only the members the SDK calls. It writes each event to the log, in place of
 * sending it to Google's servers.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any event name is logged here, unlike Firebase, which drops invalid or reserved names.
     */
    public void logEvent(String name, Bundle params) {
        Log.d("FA", "logEvent " + name + " " + params);
    }
}
