/*
 * Builds a metrics record for each tracked payload, stamped with the tracker's data, the lifecycle
 * controller's running seconds and status, a first-run flag and the current time. A record is sent
 * to the SDK API at once, or held in a cache keyed by type until sendMobilemetricsCache.
 * ApplicationLifecycleController calls that flush when the app goes to the background. Sending is
 * asynchronous and its answer is only logged, so a failed send is neither retried nor cached
 * again.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps each tracked payload in the metrics record and sends it to the SDK server: at once, or
 * kept in the cache (enqueue) until sendMobilemetricsCache. The answer is only logged.
 */
public class RequestController {

    public static final String TAG = RequestController.class.getSimpleName();

    private final Tracker mTracker;
    /**
     * Read once per controller: the first construction finds no stored flag and records "1", then
     * stores false, so every later controller records "0".
     */
    private final String mIsFirstRun;
    /**
     * A LinkedHashMap keyed by record type, so types are flushed in the order they were first
     * cached.
     */
    private final Map<Integer, List<MobileMetricsData>> mCache = new LinkedHashMap<>();

    RequestController(Context context, Tracker tracker) {
        mTracker = tracker;
        SharedPreferences preferences = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        mIsFirstRun = preferences.getBoolean("firstRun", true) ? "1" : "0";
        preferences.edit().putBoolean("firstRun", false).apply();
    }

    public void sendRequest(int type, Object payload, boolean enqueue) {
        MobileMetricsData data = new MobileMetricsData();
        data.fillData(mTracker);
        data.setRunningSecs(mTracker.getmApplicationLifecycle().getmRunningSecs());
        // The status enum's name becomes the text sent, e.g. Status.foreground gives "foreground".
        data.setStatus(mTracker.getmApplicationLifecycle().getmApplicationStatus().name());
        data.setIsFirstRun(mIsFirstRun);
        data.setJson(payload);
        // Local time at the call in the device's time zone; Locale.US keeps the digits ASCII, and
        // a new format is built on every call.
        data.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

        // Even a single record travels in a list, so the cache and the send path handle one shape.
        List<MobileMetricsData> list = new ArrayList<>();
        list.add(data);
        if (enqueue) {
            cache(type, list);
        } else {
            send(type, list);
        }
    }

    public void sendMobilemetricsCache() {
        Map<Integer, List<MobileMetricsData>> pending;
        // Copying and clearing under the lock lets records cached meanwhile go into the emptied
        // map for the next flush, while the network calls run outside the lock.
        synchronized (mCache) {
            pending = new LinkedHashMap<>(mCache);
            mCache.clear();
        }
        for (Map.Entry<Integer, List<MobileMetricsData>> entry : pending.entrySet()) {
            send(entry.getKey(), entry.getValue());
        }
    }

    private void cache(int type, List<MobileMetricsData> list) {
        synchronized (mCache) {
            List<MobileMetricsData> cached = mCache.get(type);
            if (cached == null) {
                // The first list for a type is stored as it is, and later records for that type
                // are appended to it.
                mCache.put(type, list);
            } else {
                cached.addAll(list);
            }
        }
    }

    private void send(final int type, final List<MobileMetricsData> list) {
        // One request per type, with the type and the list of records; enqueue returns at once and
        // runs the callback later.
        mTracker.getmMo2oApi().sendMetrics(type, list).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                Log.d(TAG, "Metrics response " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d(TAG, "Metrics onFailure " + t);
            }
        });
    }
}
