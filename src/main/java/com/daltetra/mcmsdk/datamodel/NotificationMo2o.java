/*
 * One notification as Gson fills it from the server's list. Only the id, the title and the read
 * flag are exposed, and read is false when the server omits that field.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;

/**
 * One notification as the SDK server lists it.
 */
public class NotificationMo2o implements Serializable
{

    private String id;
    private String type;
    private String title;
    private String message;
    private String date;
    private boolean read;

    public String getId()
    {
        return id;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isRead()
    {
        return read;
    }
}
