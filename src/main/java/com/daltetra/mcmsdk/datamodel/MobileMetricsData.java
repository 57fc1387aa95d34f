package com.daltetra.mcmsdk.datamodel;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.io.Serializable;

/**
 * Serializable metrics payload; subclasses append their own fields to toString, so the field order
 * here fixes the start of that output.
 */
public class MobileMetricsData implements Serializable
{

    private static final long serialVersionUID = 92L;

    private String id;
    private String udid;
    private String aaid;
    private String device;
    private String version;
    private String model;
    private long runningSecs;
    private String appVersion;
    private String SDKVersion;
    private String language;
    private String status;
    private String isFirstRun;
    private String mnc;
    private String mcc;
    private String wifi;
    private String pixelWidth;
    private String pixelHeight;
    private String notificationId;
    private String userIdGA;
    private String userDoc;
    private Object json;
    private String dateTime;
    private String installReferrer;

    public MobileMetricsData()
    {
    }


    /**
     * Fills the device, app and user fields from the tracker; runningSecs, status, isFirstRun,
     * json, dateTime and installReferrer are left for the caller to set.
     */
    public void fillData(Tracker tracker)
    {
        ApplicationClientData applicationClientData = tracker.getmApplication();
        DeviceFeaturesData deviceFeaturesData = tracker.getmDevice();

        // Se asigna el id de la aplicación.....
        setId(applicationClientData.getmAppId());

        // Se asigna el valor de la cadena identificativa del dispositivo.....
        setUdid(deviceFeaturesData.getmDeviceUDID());
        // Read from the tracker on each fill, not from the device snapshot.
        setAaid(tracker.getAaid());

        // Se asigna la marca del dispositivo y la versión de Android....
        setDevice(deviceFeaturesData.getmDeviceManufacturer());
        setVersion(tracker.getmSystem().getmOSVersion());
        setModel(deviceFeaturesData.getmDeviceModel());

        // Se asigna la versión de la aplicación.....
        setAppVersion(applicationClientData.getmAppVersion());

        // Hard-coded SDK version string, sent with every event.
        setSDKVersion("6.9.1");

        // Se asigna el lenguaje de la aplicación.....
        setLanguage(applicationClientData.getmLanguageCode());

        // Se asigna el valor de la MNC.....
        setMnc(deviceFeaturesData.getmMNC());

        // Se asigna el valor de la MCC.....
        setMcc(deviceFeaturesData.getmMCC());

        // Se comprueba si el wifi esta conectado o no....
        setWifi(deviceFeaturesData.ismWifiConnected() ? "1" : "0");

        // Se asgina el ancho en pixeles del dispositivo....
        setPixelWidth(deviceFeaturesData.getmPixelWidth());

        // Se asgina el alto en pixeles del dispositivo....
        setPixelHeight(deviceFeaturesData.getmPixelHeight());
        setNotificationId(tracker.getIdLastNotificationMo2o());

        // A null userDoc becomes "", so this field is never null after a fill.
        if (tracker.getUserDoc() != null)
        {
            setUserDoc(tracker.getUserDoc());
        }
        else
        {
            setUserDoc("");
        }

        // Same null-to-empty rule for the GA user id.
        if (tracker.getGAUserId() != null)
        {
            setUserIdGA(tracker.getGAUserId());
        }
        else
        {
            setUserIdGA("");
        }

    }

    /**
     * Gets the aaid.
     *
     * @return the aaid
     */
    public String getAaid()
    {
        return aaid;
    }

    /**
     * Gets the app version.
     *
     * @return the appVersion
     */
    public String getAppVersion()
    {
        return appVersion;
    }

    /**
     * Gets the date time.
     *
     * @return the dateTime
     */
    public String getDateTime()
    {
        return dateTime;
    }

    /**
     * Gets the device.
     *
     * @return the device
     */
    public String getDevice()
    {
        return device;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    public String getInstallReferrer()
    {
        return installReferrer;
    }

    /**
     * Gets the checks if is first run.
     *
     * @return the isFirstRun
     */
    public String getIsFirstRun()
    {
        return isFirstRun;
    }

    /**
     * Gets the json.
     *
     * @return the json
     */
    public Object getJson()
    {
        return json;
    }

    /**
     * Gets the mcc.
     *
     * @return the mcc
     */
    public String getMcc()
    {
        return mcc;
    }

    /**
     * Gets the mnc.
     *
     * @return the mnc
     */
    public String getMnc()
    {
        return mnc;
    }

    /**
     * Gets the model.
     *
     * @return the model
     */
    public String getModel()
    {
        return model;
    }

    /**
     * gets the last notification id.
     *
     * @return the last notification id
     */
    public String getNotificationId()
    {
        return notificationId;
    }

    /**
     * Gets the pixel height.
     *
     * @return the pixelHeight
     */
    public String getPixelHeight()
    {
        return pixelHeight;
    }

    /**
     * Gets the pixel width.
     *
     * @return the pixelWidth
     */
    public String getPixelWidth()
    {
        return pixelWidth;
    }

    /**
     * Gets the running secs.
     *
     * @return the runningSecs
     */
    public long getRunningSecs()
    {
        return runningSecs;
    }

    /**
     * Gets the SDK version.
     *
     * @return the SDKVersion
     */
    public String getSDKVersion()
    {
        return SDKVersion;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public String getStatus()
    {
        return status;
    }

    /**
     * Gets the udid.
     *
     * @return the udid
     */
    public String getUdid()
    {
        return udid;
    }

    /**
     * Gets the user document info.
     *
     * @return the user document info
     */
    public String getUserDoc()
    {
        return userDoc;
    }

    /**
     * Gets the GA user id info.
     *
     * @return the GA user id info
     */
    public String getUserIdGA()
    {
        return userIdGA;
    }

    /**
     * Gets the version.
     *
     * @return the version
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Gets the wifi.
     *
     * @return the wifi
     */
    public String getWifi()
    {
        return wifi;
    }

    /**
     * Sets the aaid.
     *
     * @param aaid the aaid to set
     */
    public void setAaid(String aaid)
    {
        this.aaid = aaid;
    }

    /**
     * Sets the app version.
     *
     * @param appVersion the appVersion to set
     */
    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    /**
     * Sets the date time.
     *
     * @param dateTime the dateTime to set
     */
    public void setDateTime(String dateTime)
    {
        this.dateTime = dateTime;
    }

    /**
     * Sets the device.
     *
     * @param device the device to set
     */
    public void setDevice(String device)
    {
        this.device = device;
    }

    /**
     * Sets the id.
     *
     * @param id the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }

    /**
     * Sets the install referrer.
     *
     * @param installReferrer the installReferrer to set
     */
    public void setInstallReferrer(String installReferrer)
    {
        this.installReferrer = installReferrer;
    }

    /**
     * Sets the checks if is first run.
     *
     * @param isFirstRun the isFirstRun to set
     */
    public void setIsFirstRun(String isFirstRun)
    {
        this.isFirstRun = isFirstRun;
    }

    /**
     * Sets the json.
     *
     * @param json the json to set
     */
    public void setJson(Object json)
    {
        this.json = json;
    }

    /**
     * Sets the language.
     *
     * @param language the language to set
     */
    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * Sets the mcc.
     *
     * @param mcc the mcc to set
     */
    public void setMcc(String mcc)
    {
        this.mcc = mcc;
    }

    /**
     * Sets the mnc.
     *
     * @param mnc the mnc to set
     */
    public void setMnc(String mnc)
    {
        this.mnc = mnc;
    }

    /**
     * Sets the model.
     *
     * @param model the model to set
     */
    public void setModel(String model)
    {
        this.model = model;
    }

    /**
     * Sets the last notification id.
     *
     * @param notificationId Notification id to set
     */
    public void setNotificationId(String notificationId)
    {
        this.notificationId = notificationId;
    }

    /**
     * Sets the pixel height.
     *
     * @param pixelHeight the pixelHeight to set
     */
    public void setPixelHeight(String pixelHeight)
    {
        this.pixelHeight = pixelHeight;
    }

    /**
     * Sets the pixel width.
     *
     * @param pixelWidth the pixelWidth to set
     */
    public void setPixelWidth(String pixelWidth)
    {
        this.pixelWidth = pixelWidth;
    }

    /**
     * Sets the running secs.
     *
     * @param runningSecs the runningSecs to set
     */
    public void setRunningSecs(long runningSecs)
    {
        this.runningSecs = runningSecs;
    }

    /**
     * Sets the sdk version.
     *
     * @param sDKVersion the sDKVersion to set
     */
    public void setSDKVersion(String sDKVersion)
    {
        SDKVersion = sDKVersion;
    }

    /**
     * Sets the status.
     *
     * @param status the status to set
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * Sets the udid.
     *
     * @param udid the udid to set
     */
    public void setUdid(String udid)
    {
        this.udid = udid;
    }

    /**
     * Sets the user document info.
     *
     * @param userDoc the user doc info to set
     */
    public void setUserDoc(String userDoc)
    {
        this.userDoc = userDoc;
    }

    /**
     * Sets the GA user id info.
     *
     * @param gaUserId the GA user id info to set
     */
    public void setUserIdGA(String gaUserId)
    {
        this.userIdGA = gaUserId;
    }

    /**
     * Sets the version.
     *
     * @param version the version to set
     */
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * Sets the wifi.
     *
     * @param wifi the wifi to set
     */
    public void setWifi(String wifi)
    {
        this.wifi = wifi;
    }

    /**
     * Show json.
     *
     * @param o the object to show
     * @return its text form, or null when the object is null
     */
    protected String showJson(Object o)
    {
        // Returns null for null input, so toString prints "json : null".
        if (o != null)
        {
            return o.toString();
        }

        return null;
    }

    /**
     * Field list for debugging, one "name : value" per line; the version line has no colon.
     */
    public String toString()
    {
        String valor = null;

        valor = "id : " + id;
        valor += "\nudid : " + udid;
        valor += "\naaid : " + aaid;
        valor += "\ndevice : " + device;
        valor += "\nversion " + version;
        valor += "\nmodel : " + model;
        valor += "\nrunningSecs : " + runningSecs;
        valor += "\nappVersion : " + appVersion;
        valor += "\nSDKVersion : " + SDKVersion;
        valor += "\nlanguage : " + language;
        valor += "\nstatus : " + status;
        valor += "\nisFirstRun : " + isFirstRun;
        valor += "\nmnc : " + mnc;
        valor += "\nmcc : " + mcc;
        valor += "\nwifi : " + wifi;
        valor += "\npixelWidth : " + pixelWidth;
        valor += "\npixelHeight : " + pixelHeight;
        valor += "\nnotificationId : " + notificationId;
        valor += "\nuserIdGA : " + userIdGA;
        valor += "\nuserDoc : " + userDoc;
        valor += "\njson : " + showJson(json);
        valor += "\ndateTime : " + dateTime;
        valor += "\ninstallReferrer : " + installReferrer;

        return valor;
    }
}
