package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.List;

/**
 * The SDK server's answer to a notifications request.
 */
public class InboxNotificationsMo2o implements Serializable
{

    /**
     * Filled by Gson from the response; it stays null when the response has no data.
     */
    private List<NotificationMo2o> data;

    public List<NotificationMo2o> getData()
    {
        return data;
    }
}
