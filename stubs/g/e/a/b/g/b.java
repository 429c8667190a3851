// Stands for com.google.android.gms.maps.CameraUpdateFactory (minified name in the recovered code).
package g.e.a.b.g;

import com.google.android.gms.maps.model.LatLng;

public class b {

    /** newLatLng(..) */
    public static a e(LatLng target) {
        return new a(target);
    }
}
