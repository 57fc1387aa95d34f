package com.daltetra.mcmsdk.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.controllers.TrackingEventFactory;
import com.daltetra.mcmsdk.datamodel.eventtracking.TrackingEventTransaction;

/**
 * Base of the host app's screens: tells the SDK's lifecycle controller about the screen and
 * sends a page event each time a screen with a namePage comes to the front. A screen opened from
 * a push notification keeps its ids for the next transaction event.
 */
public class TrackingAppCompatActivity extends AppCompatActivity {

    private String namePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first, then the lifecycle controller is told that this screen is now
        // the current one.
        Tracker.getInstance(this).getmApplicationLifecycle().onActivityCreated(this);

        Intent intent = getIntent();
        String notificationId = intent.getStringExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_ID);
        // Only a screen opened from a push carries the id. A null tracking id passed to putString
        // removes that key instead of storing a value.
        if (notificationId != null) {
            // RequestController reads its firstRun flag from this same preferences file.
            getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit()
                    .putString(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_ID, notificationId)
                    .putString(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_TRACKING_ID,
                            intent.getStringExtra(TrackingEventTransaction.VALUE_SELL_NOTIFICATION_TRACKING_ID))
                    .apply();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop must stay paired, because the controller counts started screens to
        // tell foreground from background.
        Tracker.getInstance(this).getmApplicationLifecycle().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Tracker.getInstance(this).getmApplicationLifecycle().onActivityResumed(this);
        // A page event goes out on every resume, so coming back to the screen sends it again.
        // namePage must be set before onResume for the first event.
        if (namePage != null) {
            TrackingEventFactory.initWithPage(namePage, this).execute();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Tracker.getInstance(this).getmApplicationLifecycle().onActivityStopped(this);
    }

    public String getNamePage() {
        return namePage;
    }

    public void setNamePage(String namePage) {
        this.namePage = namePage;
    }
}
