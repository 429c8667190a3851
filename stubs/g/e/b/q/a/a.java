// Stands for com.google.firebase.iid.internal.FirebaseInstanceIdInternal (minified name in the
// recovered code). The FirebaseMessaging stand-in has no instance-id service, so none exists.
package g.e.b.q.a;

import com.google.android.gms.tasks.Task;

public interface a {

    /** getTokenTask() */
    Task<String> b();
}
