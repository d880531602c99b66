/*
 * Firebase Cloud Messaging service that uses the application context to pass each refreshed token,
 * tagged as FCM, and each message's data map to ViewExtensions helpers.
 */
package io.emma.android.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.emma.android.enums.EMMAPushType;

import app.nav.ViewExtensions;

public class EMMAFcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String message) {
        ViewExtensions.registerPushToken(getApplicationContext(), message, EMMAPushType.FCM);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only the data payload is passed on; this method does not read the message's notification
        // part.
        ViewExtensions.handlePushMessage(getApplicationContext(), message.getData());
    }
}
