/*
 * A WakefulBroadcastReceiver subclass. Because onReceive starts no wakeful service, it never holds
 * a wake lock.
 */
package com.lanmedex.followapp_core.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Received broadcasts are ignored.
    }
}
