// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging needs Google's
// servers): the message's extras, and its data payload once it has been read from them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {

    public Bundle bundle;
    /**
     * This stub has no getData, so nothing here fills data from bundle.
     */
    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
