// Stands for com.android.volley.NoConnectionError (minified name in the recovered code); made from the library's
// error by g.a.b.VolleyError.of.
package g.a.b;

public class m_2 extends VolleyError {

    public m_2(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
