package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.NotificationMo2o;

import java.util.List;

/**
 * Callers tell null (no answer) apart from an empty list.
 */
public interface IGetInbox {

    /** The inbox ("chat") notifications, or null when the server could not be asked. */
    void getInboxNotifications(List<NotificationMo2o> notifications);
}
