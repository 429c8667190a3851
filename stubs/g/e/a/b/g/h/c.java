// Stands for com.google.android.gms.maps.model.MarkerOptions (minified name in the recovered
// code): j is the position, k the title.
package g.e.a.b.g.h;

import com.google.android.gms.maps.model.LatLng;

public class c {

    public LatLng j;
    public String k;
}
