/*
 * Reports one received note to the server. run builds a POST to seenUrl carrying the user's GUID
 * as UID, the fixed IntentID 5 and the note's ID as RID, then adds it to the app's request queue.
 * Both the reply and any error are discarded, so a failed receipt has no visible effect.
 */
package app.ui;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lanmedex.followapp_core.adapter.AppController;

import java.util.HashMap;
import java.util.Map;

import app.lang.ApiUrls;

// Thread that notifies the server about a received note
public class NoteReceiptThread extends Thread {

    public final NoteFragment fragment;
    public final String recordId;

    public NoteReceiptThread(NoteFragment fragment, String recordId) {
        this.fragment = fragment;
        this.recordId = recordId;
    }

    @Override
    public void run() {
        // No Runnable was given to this thread, so the superclass call does no work of its own.
        super.run();

        String url = "" + ApiUrls.seenUrl;
        // The response is ignored
        Response.Listener<String> successListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        };

        // Errors are ignored
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, successListener,
                errorListener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The GUID is read from the fragment's UserPrefs when Volley builds the request
                // body, not when the thread starts.
                params.put("UID", fragment.userPrefs.getGuid());
                params.put("IntentID", "5");
                params.put("RID", recordId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(postRequest);
    }
}
