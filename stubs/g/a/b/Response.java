// Stands for com.android.volley.Response under its real simple name in the minified package: the
// parse result of g.a.b.Request, and the listener types, which Volley calls as its own.
package g.a.b;

public class Response<T> {

    public final T result;
    public final Cache.Entry cacheEntry;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }

    public interface Listener<T> extends com.android.volley.Response.Listener<T> {
    }

    /**
     * Volley calls the first method with its own error; it hands the error on to the second as
     * one of the g.a.b error classes. A listener written against the library's VolleyError
     * overrides the first and gets the library's error.
     */
    public interface ErrorListener extends com.android.volley.Response.ErrorListener {

        @Override
        default void onErrorResponse(com.android.volley.VolleyError error) {
            onErrorResponse(VolleyError.of(error));
        }

        /**
         * Empty, so a listener overriding neither method drops the error; Volley's ErrorListener
         * has no default body.
         */
        default void onErrorResponse(VolleyError error) {
        }
    }
}
