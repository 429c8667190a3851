// Stands for com.android.volley.Request under its real simple name in the minified package: the
// base of g/a/b/w/i_2.java, a real Volley request whose minified members e(..), k() and
// parseNetworkResponse(g.a.b.NetworkResponse) are called through the library's.
package g.a.b;

import java.util.Map;

public abstract class Request<T> extends com.android.volley.Request<T> {

    public Request(int method, String url, com.android.volley.Response.ErrorListener listener) {
        super(method, url, listener);
    }

    /** deliverResponse(T) */
    public abstract void e(T response);

    /** getParams(): none unless a request gives them. */
    public Map<String, String> k() {
        return null;
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected void deliverResponse(T response) {
        e(response);
    }

    @Override
    protected Map<String, String> getParams() {
        return k();
    }

    @Override
    protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        // Always wrapped as a success, unlike Volley, where a parse may return Response.error and
        // reach the error listener.
        return com.android.volley.Response.success(parsed.result, parsed.cacheEntry);
    }
}
