/*
 * A snapshot of the platform name, OS release, kernel version, build display string and language,
 * each read once when the object is created. Later changes, such as a new system locale, are not
 * reflected in an existing instance.
 */
package com.daltetra.mcmsdk.datamodel;

import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

/**
 * The operating system the SDK runs on.
 */
public class MobileSystemData implements Serializable
{

    private String mOSPlatform = "Android";
    private String mOSVersion = Build.VERSION.RELEASE;
    /**
     * Comes from the JVM property os.version and is null if that property is unset.
     */
    private String mOSKernel = System.getProperty("os.version");
    private String mOSBuild = Build.DISPLAY;
    private String mOSLanguage = Locale.getDefault().getLanguage();

    public String getmOSPlatform()
    {
        return mOSPlatform;
    }

    public String getmOSVersion()
    {
        return mOSVersion;
    }

    public String getmOSKernel()
    {
        return mOSKernel;
    }

    public String getmOSBuild()
    {
        return mOSBuild;
    }

    public String getmOSLanguage()
    {
        return mOSLanguage;
    }
}
