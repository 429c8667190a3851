/*
 * Shared, stateless success callback that ignores its argument and only writes "DONE" to the error
 * log under the FirebaseMessaging tag.
 */
package app.callbacks;

import android.util.Log;

public final class DoneLogListener implements g.a.b.p.b {
    public static final DoneLogListener instance = new DoneLogListener();

    @Override
    public final void a(Object data) {
        Log.e("FirebaseMessaging", "DONE");
    }

}
