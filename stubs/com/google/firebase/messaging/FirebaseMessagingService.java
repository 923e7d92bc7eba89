// Stand-in for Firebase (the SDKs need google-services config and Google servers, and firebase-config/-storage are not served).
// Replaces com.google.firebase.messaging.FirebaseMessagingService: a plain Service; nothing delivers messages here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    public void onDeletedMessages() {}

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
