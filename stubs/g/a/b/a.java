// Stands for com.android.volley.AuthFailureError (minified name in the recovered code); made from the library's
// error by g.a.b.VolleyError.of.
package g.a.b;

public class a extends VolleyError {

    public a(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
