/*
 * Holds the configuration received for the app, including two raw Gson trees: the app settings and
 * the advertising tracking data. sendAaid reads the send_aaid flag from the app settings tree.
 * Because Gson's JsonElement is not Serializable, custom writeObject and readObject carry both
 * trees as JSON text after the default fields, so the object survives Java serialization.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ConfigData implements Serializable
{

    private static final String SEND_AAID = "send_aaid";
    private String appId;
    private String date;
    private String language;
    private String transcoder;
    private long notificationsDeadLine;
    private ProxyData proxy;
    private SplashScreenData splashScreen;
    private JsonElement configApp;
    private JsonElement advTracking;
    private AlertVersionData alert;

    public ConfigData()
    {

    }

    public JsonElement getAdvTracking()
    {
        return advTracking;
    }

    public AlertVersionData getAlert()
    {
        return alert;
    }

    public String getAppId()
    {
        return appId;
    }

    public JsonElement getConfigApp()
    {
        return configApp;
    }


    public String getDate()
    {
        return date;
    }

    public String getLanguage()
    {
        return language;
    }

    public long getNotificationsDeadLine()
    {
        return notificationsDeadLine;
    }

    public ProxyData getProxy()
    {
        return proxy;
    }

    public SplashScreenData getSplashScreen()
    {
        return splashScreen;
    }

    public String getTranscoder()
    {
        return transcoder;
    }

    public void setAdvTracking(JsonElement advTracking)
    {
        this.advTracking = advTracking;
    }

    public void setAlert(AlertVersionData alert)
    {
        this.alert = alert;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setConfigApp(JsonElement configApp)
    {
        this.configApp = configApp;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setNotificationsDeadLine(long notificationsDeadLine)
    {
        this.notificationsDeadLine = notificationsDeadLine;
    }

    public void setProxy(ProxyData proxy)
    {
        this.proxy = proxy;
    }

    public void setSplashScreen(SplashScreenData splashScreen)
    {
        this.splashScreen = splashScreen;
    }

    public void setTranscoder(String transcoder)
    {
        this.transcoder = transcoder;
    }

    /**
     * Returns the send_aaid value only when configApp is a JSON object holding that key with a
     * value Gson can read as a boolean. A null tree, a non-object tree, a missing key or any
     * conversion error gives false. Example: {"send_aaid":true} gives true, while [] makes
     * getAsJsonObject throw, so the result is false.
     */
    public boolean sendAaid()
    {
        boolean send_aaid = false;
        try
        {
            if (configApp != null)
            {
                JsonObject objectApp = configApp.getAsJsonObject();
                if (objectApp.has(SEND_AAID))
                {
                    return objectApp.get(SEND_AAID).getAsBoolean();
                }
            }
        }
        catch (Exception e)
        {
        }

       return send_aaid;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Both trees are cleared before defaultWriteObject so it never tries to write them. They
        // are put back in finally, so this object is unchanged even if writing fails.
        JsonElement app = configApp;
        JsonElement adv = advTracking;
        configApp = null;
        advTracking = null;
        try
        {
            out.defaultWriteObject();
        }
        finally
        {
            configApp = app;
            advTracking = adv;
        }
        // The two strings follow the default fields in this order, app then adv, and readObject
        // must read them in the same order; a null tree is written as null and stays null.
        out.writeObject(app == null ? null : app.toString());
        out.writeObject(adv == null ? null : adv.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        String app = (String) in.readObject();
        String adv = (String) in.readObject();
        // Each string is parsed into a fresh tree, so the restored elements are new objects
        // rebuilt from the written text.
        configApp = app == null ? null : new JsonParser().parse(app);
        advTracking = adv == null ? null : new JsonParser().parse(adv);
    }

}
