// Stands for com.google.android.gms.maps.OnMapReadyCallback (minified name in the recovered code).
package g.e.a.b.g;

public interface e_2 {

    /** onMapReady(..) */
    void j(c googleMap);
}
