// Stands for com.android.volley.Response (minified name in the recovered code), the holder of the
// listener types that the app implements with a(..); Volley calls them through their real methods.
package g.a.b;

public interface p {

    interface a extends Response.ErrorListener {

        void a(t error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error);
        }
    }

    interface b<T> extends Response.Listener<T> {

        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
