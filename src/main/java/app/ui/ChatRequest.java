/*
 * Holds a ChatFragment so that its k() override can build a fresh map of the fragment's stored
 * guid and the fixed Req_ID "12". The guid is read when k() runs, not at construction. The other
 * constructor arguments go to the superclass unchanged.
 */
package app.ui;

import com.lanmedex.followapp_core.fragment.ChatFragment;

import java.util.HashMap;
import java.util.Map;

public class ChatRequest extends g.a.b.w.i_2 {

    public final ChatFragment fragment;

    public ChatRequest(ChatFragment fragment,int method, String url, g.a.b.Response.Listener listener, g.a.b.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }


    @Override
    public Map<String, String> k() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("GUID", fragment.userPrefs.getGuid());
        params.put("Req_ID", "12");

        return params;
    }


}
