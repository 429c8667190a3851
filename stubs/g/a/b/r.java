// Stands for com.android.volley.ServerError (minified name in the recovered code); made from the library's
// error by g.a.b.VolleyError.of.
package g.a.b;

public class r extends VolleyError {

    public r(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
