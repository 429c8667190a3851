// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging needs Google's
// servers). There is no token unless a test sets one. b_3 is the instance-id service, which this
// stand-in hasn't got; h is the executor that the token is fetched on.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private static volatile String token;

    public final g.e.b.q.a.a b_3 = null;
    public final Executor h = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized FirebaseMessaging getInstance(g.e.b.g_2 app) {
        if (instance == null) {
            // The app argument is ignored: one instance serves every app, where the library keeps
            // one per FirebaseApp.
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Tests only: the token that later fetches get (null: none). */
    public static void setToken(String value) {
        token = value;
    }

    public String blockingGetToken() throws IOException {
        if (token == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }
}
