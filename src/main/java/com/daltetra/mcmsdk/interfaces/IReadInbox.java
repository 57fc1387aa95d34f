/*
 * Callback that receives the boolean result of marking an inbox notification as read.
 */
package com.daltetra.mcmsdk.interfaces;

public interface IReadInbox {

    void readInboxNotification(boolean read);
}
