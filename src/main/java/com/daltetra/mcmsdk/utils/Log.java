/*
 * Thin wrappers over android.util.Log: debug and info calls that take the caller's tag, plus a
 * debug overload that uses the MCMSDK tag.
 */
package com.daltetra.mcmsdk.utils;

/**
 * SDK logging under one default tag.
 */
public class Log {

    public static final String TAG = "MCMSDK";

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
