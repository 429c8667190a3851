// Stands for com.android.volley.VolleyError under its real simple name in the minified package
// (same class as g.a.b.t); of(..) turns the library's errors into the g.a.b error classes that the
// app's listeners test with instanceof.
package g.a.b;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

public class VolleyError extends t {

    public VolleyError(com.android.volley.VolleyError cause) {
        super(cause);
    }

    public static VolleyError of(com.android.volley.VolleyError e) {
        if (e instanceof VolleyError) {
            return (VolleyError) e;
        }
        // NoConnectionError is a NetworkError, so it is tested first.
        if (e instanceof TimeoutError) {
            return new s(e);
        } else if (e instanceof NoConnectionError) {
            return new m_2(e);
        } else if (e instanceof NetworkError) {
            return new k_2(e);
        } else if (e instanceof ServerError) {
            return new r(e);
        } else if (e instanceof AuthFailureError) {
            return new a(e);
        }
        // Errors with no mapped class, such as ParseError, become a plain VolleyError here instead
        // of keeping their library class.
        return new VolleyError(e);
    }
}
