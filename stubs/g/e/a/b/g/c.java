// Stand-in for com.google.android.gms.maps.GoogleMap (minified name in the recovered code; the
// map needs Play services): it records the map type, markers and camera target it is given, so
// that a test can see them, and names the markers in its fragment's view. a_4 is its delegate,
// through which the code sets the type and moves the camera.
package g.e.a.b.g;

import android.os.RemoteException;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class c {

    public final Fragment fragment;
    public final Delegate a_4 = new Delegate();
    public final List<g.e.a.b.g.h.c> markers = new ArrayList<>();
    public int mapType = 1;
    public LatLng camera;

    public c(Fragment fragment) {
        this.fragment = fragment;
    }

    /** addMarker(..) */
    public void a(g.e.a.b.g.h.c marker) {
        // Returns nothing and only records and lists the options in the fragment's text view,
        // while GoogleMap.addMarker draws a marker and returns it.
        markers.add(marker);
        if (fragment.getView() instanceof TextView) {
            ((TextView) fragment.getView()).append("\n" + marker.k + ": " + marker.j);
        }
    }

    public class Delegate {

        /** setMapType(..) */
        public void l(int type) throws RemoteException {
            mapType = type;
        }

        /** moveCamera(..) */
        public void u(LatLng target) throws RemoteException {
            camera = target;
        }
    }
}
