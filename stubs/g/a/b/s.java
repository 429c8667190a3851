// Stands for com.android.volley.TimeoutError (minified name in the recovered code); made from the library's
// error by g.a.b.VolleyError.of.
package g.a.b;

public class s extends VolleyError {

    public s(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
