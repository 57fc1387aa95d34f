/*
 * Serializable holder for an advertising setup: an active flag and three string settings, each
 * read and written through a plain getter and setter with no checks.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

public class AdvertisingConfiguration implements Serializable
{

    public static final String TAG = AdvertisingConfiguration.class.getSimpleName();
    private boolean active;
    private String configApp;
    private String appID;
    private String transcoder;

    /**
     * A new instance starts inactive, with all three strings null until the setters fill them.
     */
    public AdvertisingConfiguration()
    {

    }

    public String getAppID()
    {
        return appID;
    }

    public String getConfigApp()
    {
        return configApp;
    }

    public String getTranscoder()
    {
        return transcoder;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public void setAppID(String appID)
    {
        this.appID = appID;
    }

    public void setConfigApp(String configApp)
    {
        this.configApp = configApp;
    }

    public void setTranscoder(String transcoder)
    {
        this.transcoder = transcoder;
    }


}
