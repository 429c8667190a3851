// Stands for com.android.volley.VolleyError (minified name in the recovered code): the error type
// that the g.a.b.p.a listeners receive, made from the library's error by g.a.b.VolleyError.of.
package g.a.b;

public class t extends com.android.volley.VolleyError {

    public t(com.android.volley.VolleyError cause) {
        // Keeps only networkResponse and the cause; the message and network time are not copied.
        super(cause.networkResponse);
        initCause(cause);
    }
}
