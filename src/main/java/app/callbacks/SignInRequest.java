/*
 * Sign-in request whose parameter map holds the username and password given at construction, under
 * those exact key names.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.SignInActivity;
import g.a.b.Response;
import g.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

public class SignInRequest extends i_2 {
    public final String username;
    public final String password;

    /**
     * The credentials are copied into final fields here. Later changes to the input fields cannot
     * alter a request that is already queued.
     */
    public SignInRequest(SignInActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String username, String password) {
        super(method, url, listener, errorListener);
        this.username = username;
        this.password = password;
    }

    @Override
    public Map<String, String> k() {
        // A new map is built on each call, so callers cannot change the request's stored values
        // through it.
        Map<String, String> map = new HashMap<>();
        // request parameters:
        map.put("username", this.username);
        map.put("password", this.password);
        return map;
    }
}
