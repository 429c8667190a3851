// Stands for the token fetch of com.google.firebase.messaging.FirebaseMessaging.getToken()
// (minified name in the recovered code): run on the messaging's executor, it completes the source
// with the stand-in's token, or fails it where there is none.
package g.e.b.u;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class t implements Runnable {

    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> source;

    public t(FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.messaging = messaging;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
