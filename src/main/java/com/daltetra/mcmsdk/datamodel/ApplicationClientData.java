package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;
import java.util.Locale;

/**
 * The host app as the SDK server knows it: the app id from the string resource mcm_app_id (the
 * package name without it), its installed version and the device's language and country.
 */
public class ApplicationClientData implements Serializable
{

    private String mAppId;
    private String mAppVersion;
    private String mAppPackage;
    private String mLanguageCode;
    private String mContryCode;

    public ApplicationClientData(Context context)
    {
        mAppPackage = context.getPackageName();
        // A host overrides the id by defining the string resource mcm_app_id. Without it, the
        // package name is sent.
        mAppId = Utils.getString(context, "mcm_app_id", mAppPackage);
        try
        {
            mAppVersion = context.getPackageManager().getPackageInfo(mAppPackage, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Left null rather than failing construction of the Tracker.
            mAppVersion = null;
        }
        // Language and country are taken once, at construction, so a later locale change is not
        // seen.
        mLanguageCode = Locale.getDefault().getLanguage();
        mContryCode = Locale.getDefault().getCountry();
    }

    public String getmAppId()
    {
        return mAppId;
    }

    public String getmAppVersion()
    {
        return mAppVersion;
    }

    public String getmAppPackage()
    {
        return mAppPackage;
    }

    public String getmLanguageCode()
    {
        return mLanguageCode;
    }

    public String getmContryCode()
    {
        return mContryCode;
    }
}
