/*
 * Registration request whose parameters are the registration id given at construction and the GUID
 * from the StartActivity session.
 */
package app.callbacks;

import com.lanmedex.followapp_core.activity.StartActivity;
import g.a.b.Response;
import g.a.b.w.i_2;

import java.util.HashMap;
import java.util.Map;

public class StartRegisterRequest extends i_2 {
    /**
     * Kept because the GUID is read from its session each time k() builds the map, not at
     * construction.
     */
    public final StartActivity activity;
    public final String regId;

    public StartRegisterRequest(StartActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String regId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.regId = regId;
    }

    @Override
    public Map<String, String> k() {
        // The GUID is taken at call time, so a session that changes before sending is reflected.
        Map<String, String> map = new HashMap<>();
        // request parameters:
        map.put("RegID", this.regId);
        map.put("GUID", this.activity.session.getGuid());
        return map;
    }
}
