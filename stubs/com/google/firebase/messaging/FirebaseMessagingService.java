// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging needs
// Google's servers): a plain service. Nothing delivers messages or tokens to it; a test or the
// start calls onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder, unlike the library's service, which returns one.
        return null;
    }
}
