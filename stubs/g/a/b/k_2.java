// Stands for com.android.volley.NetworkError (minified name in the recovered code); made from the library's
// error by g.a.b.VolleyError.of.
package g.a.b;

public class k_2 extends VolleyError {

    public k_2(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
