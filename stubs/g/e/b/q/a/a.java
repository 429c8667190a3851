// Stands for com.google.firebase.iid.internal.FirebaseInstanceIdInternal (minified name in the
// recovered code). The FirebaseMessaging stand-in has no instance-id service, so none exists.
package g.e.b.q.a;

import g.e.a.b.j.h_2;

public interface a {

    /** getTokenTask() */
    h_2<String> b();
}
