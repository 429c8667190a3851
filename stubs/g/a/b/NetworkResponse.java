// Stands for com.android.volley.NetworkResponse under its real simple name in the minified package;
// g.a.b.Request hands the library's response to the parser as one of these.
package g.a.b;

public class NetworkResponse extends com.android.volley.NetworkResponse {

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
