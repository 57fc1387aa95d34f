package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * The push registration: the token Firebase gave this device.
 */
public class MCMNotificationData implements Serializable
{

    /**
     * Null until setRegId is called, which TokenManager.sendToken does with each new token.
     */
    private String regId;

    public String getRegId()
    {
        return regId;
    }

    public void setRegId(String regId)
    {
        this.regId = regId;
    }
}
