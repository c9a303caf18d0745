/*
 * Subclasses the Firebase messaging service but leaves onMessageReceived empty, so messages passed
 * to that callback trigger nothing.
 */
package com.elsano.allinone;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    // Incoming messages are ignored.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
