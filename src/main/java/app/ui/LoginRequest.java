/*
 * A request that passes its method, URL and both callbacks straight to the superclass. Its
 * override k returns a new map holding the stored credentials under the keys username and
 * password.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends g.a.b.w.i_2 {

    public final String username;
    public final String password;

    public LoginRequest(AccountFragment fragment, int method, String url, g.a.b.p.b listener, g.a.b.p.a errorListener, String username, String password) {
        super(method, url, listener, errorListener);
        this.username = username;
        this.password = password;
    }

    @Override
    public Map<String, String> k() {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return params;
    }
}
