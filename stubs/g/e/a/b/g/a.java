// Stands for com.google.android.gms.maps.CameraUpdate (minified name in the recovered code): a is
// the point that the camera moves to.
package g.e.a.b.g;

import com.google.android.gms.maps.model.LatLng;

public class a {

    public final LatLng a;

    public a(LatLng target) {
        this.a = target;
    }
}
