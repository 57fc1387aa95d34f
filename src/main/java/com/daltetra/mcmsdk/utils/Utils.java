/*
 * Static helpers that read the host app's resources, screen metrics and network state. They also
 * keep one random device id in the "mo2o_config" preferences that Tracker uses too.
 */
package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and resource lookups used by the SDK's data records.
 */
public class Utils {

    /**
     * Reads a string resource of the host app by name, or returns the default when it has none.
     */
    public static String getString(Context context, String name, String defaultValue) {
        // getIdentifier returns 0 when the host has no string resource by that name, and that case
        // selects the default.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? defaultValue : context.getString(id);
    }

    public static boolean isTablet(Context context) {
        // Large and xlarge screen layouts count as tablets; the mask strips the other layout flags
        // before the size is compared.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * An id made once per installation and kept in the SDK's preferences.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        // Made on the first call and read back on every later one, so the id lasts until the app's
        // data is cleared.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static String getMCC(Context context) {
        String operator = getNetworkOperator(context);
        // The operator string begins with the 3-digit country code: "12345" gives "123" here and
        // "45" from getMNC. A shorter or empty string gives "".
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    public static String getMNC(Context context) {
        String operator = getNetworkOperator(context);
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing service or a null operator becomes an empty string, so getMCC and getMNC never
        // receive null.
        String operator = manager == null ? null : manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only an active, connected Wi-Fi network counts; mobile data or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static int getPixelWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getPixelHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
