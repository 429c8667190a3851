// Stands for com.google.android.gms.maps.model.RuntimeRemoteException (minified name in the
// recovered code).
package g.e.a.b.g.h;

import android.os.RemoteException;

public class d_2 extends RuntimeException {

    public d_2(RemoteException cause) {
        super(cause);
    }
}
