/*
 * Captures a snapshot of device facts once, in the constructor. It reads the Android ID, takes
 * brand, manufacturer and model from Build, and gets the device id, MCC, MNC, Wi-Fi state and
 * screen size from Utils helpers. The values do not refresh afterwards, and the setters only
 * overwrite the stored copies. The instance keeps no reference to the Context it was built from.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;

public class DeviceFeaturesData implements Serializable
{

    public static final String TAG = DeviceFeaturesData.class.getSimpleName();

    private String mDeviceUDID;
    private String mDeviceBrand;
    private String mDeviceManufacturer;
    private String mDeviceModel;
    private String mDeviceId;
    private String mMCC;
    private String mMNC;
    private boolean mWifiConnected;
    private String mPixelWidth;
    private String mPixelHeight;

    /**
     * Each read is preceded by a debug log line, so if construction fails, the last message logged
     * names the step that was running.
     */
    public DeviceFeaturesData(Context context)
    {
        Log.d(TAG, "UDID...");
        // ANDROID_ID comes from Settings.Secure through the content resolver, unlike the Build
        // fields, which are static values read without a context.
        mDeviceUDID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Log.d(TAG, "BRAND....");
        mDeviceBrand = android.os.Build.BRAND;

        Log.d(TAG, "MANUFACTURER....");
        mDeviceManufacturer = Build.MANUFACTURER;

        Log.d(TAG, "MODEL....");
        mDeviceModel = android.os.Build.MODEL;

        Log.d(TAG, "DEVICE ID....");
        // Device id, MCC, MNC and Wi-Fi state all depend on the passed context through Utils.
        mDeviceId = Utils.getDeviceId(context);

        Log.d(TAG, "MCC....");
        mMCC = Utils.getMCC(context);

        Log.d(TAG, "MCN....");
        mMNC = Utils.getMNC(context);

        Log.d(TAG, "IS WIFI CONECTED....");
        mWifiConnected = Utils.isWifiConnect(context);

        Log.d(TAG, "PIXEL WIDTH....");
        // Screen sizes are stored as text via String.valueOf, so a width of 1080 is kept as
        // "1080", matching the string-typed getters and setters.
        mPixelWidth = String.valueOf(Utils.getPixelWidth(context));

        Log.d(TAG, "PIXEL HEIGHT....");
        mPixelHeight = String.valueOf(Utils.getPixelHeight(context));

    }

    public String getmDeviceBrand()
    {
        return mDeviceBrand;
    }

    /**
     * Gets the m device id.
     *
     * @return the mDeviceId
     */
    public String getmDeviceId()
    {
        return mDeviceId;
    }

    public String getmDeviceManufacturer()
    {
        return mDeviceManufacturer;
    }

    public String getmDeviceModel()
    {
        return mDeviceModel;
    }

    /**
     * Gets the device udid.
     *
     * @return the device udid
     */
    public String getmDeviceUDID()
    {
        return mDeviceUDID;
    }

    public String getmMCC()
    {
        return mMCC;
    }

    public String getmMNC()
    {
        return mMNC;
    }

    public String getmPixelHeight()
    {
        return mPixelHeight;
    }

    public String getmPixelWidth()
    {
        return mPixelWidth;
    }

    /**
     * Holds the Wi-Fi state as it was when the object was built, not the current one.
     */
    public boolean ismWifiConnected()
    {
        return mWifiConnected;
    }

    /**
     * Sets the device brand.
     *
     * @param mDeviceBrand the mDeviceBrand to set
     */
    public void setmDeviceBrand(String mDeviceBrand)
    {
        this.mDeviceBrand = mDeviceBrand;
    }

    /**
     * Sets the device id.
     *
     * @param mDeviceId the mDeviceId to set
     */
    public void setmDeviceId(String mDeviceId)
    {
        this.mDeviceId = mDeviceId;
    }

    public void setmDeviceManufacturer(String mDeviceManufacturer)
    {
        this.mDeviceManufacturer = mDeviceManufacturer;
    }

    public void setmDeviceModel(String mDeviceModel)
    {
        this.mDeviceModel = mDeviceModel;
    }

    /**
     * Sets the device udid.
     *
     * @param mDeviceUDID the mDeviceUDID to set
     */
    public void setmDeviceUDID(String mDeviceUDID)
    {
        this.mDeviceUDID = mDeviceUDID;
    }

    public void setmMCC(String mMCC)
    {
        this.mMCC = mMCC;
    }

    public void setmMNC(String mMNC)
    {
        this.mMNC = mMNC;
    }

    public void setmPixelHeight(String mPixelHeight)
    {
        this.mPixelHeight = mPixelHeight;
    }

    public void setmPixelWidth(String mPixelWidth)
    {
        this.mPixelWidth = mPixelWidth;
    }

    public void setmWifiConnected(boolean mWifiConnected)
    {
        this.mWifiConnected = mWifiConnected;
    }

}
