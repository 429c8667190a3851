package com.lanmedex.followapp_core.gcm;

import android.content.Context;
import android.content.Intent;

import e.o.a.a;

/**
 * Broadcasts delivered here are discarded. onReceive starts no work.
 */
public class GcmBroadcastReceiver extends a {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Received broadcasts are ignored.
    }
}
