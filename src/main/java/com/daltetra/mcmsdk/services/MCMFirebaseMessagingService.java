/*
 * Receives Firebase Cloud Messaging events. Each incoming message's data map goes to a new
 * MessagesManager to build a notification, and each refreshed registration token goes to a new
 * TokenManager to be sent.
 */
package com.daltetra.mcmsdk.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.daltetra.mcmsdk.handlers.MessagesManager;
import com.daltetra.mcmsdk.handlers.TokenManager;

public class MCMFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {

    MessagesManager messagesManager = new MessagesManager(getApplicationContext());
    messagesManager.createNotification(remoteMessage.getData());
  }

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);

    TokenManager tokenManager = new TokenManager(getApplicationContext());
    tokenManager.sendToken(s);
  }

}
