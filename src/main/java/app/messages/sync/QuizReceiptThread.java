/*
 * Adds one request for ApiUrls.seenUrl to AppController's queue, built on this thread, with
 * listeners that drop both the reply and the error. Its fields come from the k override: UID is
 * fragment.session's guid at the time k runs, IntentID is "3" and RID is the message id given to
 * the constructor. LateReceiptThread differs only in sending "2".
 */
package app.messages.sync;

import com.lanmedex.followapp_core.adapter.AppController;

import app.lang.ApiUrls;

import g.a.b.t;

import java.util.HashMap;
import java.util.Map;

public class QuizReceiptThread extends Thread {
    public final QuizFragment fragment;
    public final String messageId;

    public QuizReceiptThread(QuizFragment fragment, String messageId) {
        this.fragment = fragment;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        super.run();
        String URL = ApiUrls.seenUrl + "";
        g.a.b.p.b<String> stringListener = new g.a.b.p.b<String>() {
            @Override
            public void a(String s) {
            }
        };
        g.a.b.p.a errorListener = new g.a.b.p.a() {
            @Override
            public void a(t volleyError) {
            }
        };
        g.a.b.w.i_2 request = new g.a.b.w.i_2(1, URL, stringListener, errorListener) {
            @Override
            public Map<String, String> k() {
                Map<String, String> params = new HashMap<>();
                params.put("UID", fragment.session.getGuid());
                params.put("IntentID", "3");
                params.put("RID", messageId);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
    }
}
