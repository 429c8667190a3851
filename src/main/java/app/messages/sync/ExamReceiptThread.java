/*
 * Reports one exam ID to the seen endpoint with IntentID 4 from its own thread, one thread for
 * each row of an exam fetch. It works like AbsenceReceiptThread but reads the GUID from
 * ExamFragment's prefs, and its listeners ignore both success and failure.
 */
package app.messages.sync;

import app.lang.ApiUrls;

import com.lanmedex.followapp_core.adapter.AppController;

import g.a.b.t;

import java.util.HashMap;
import java.util.Map;

public class ExamReceiptThread extends Thread {
   public final ExamFragment fragment;
   public final String requestId;

   @Override
   public void run() {
      super.run();
      String url = "" + ApiUrls.seenUrl;
      g.a.b.p.b responseListener = new g.a.b.p.b() {
         @Override
         public void a(Object response) {
         }
      };
      g.a.b.p.a errorListener = new g.a.b.p.a() {
         @Override
         public void a(t error) {
         }
      };
      g.a.b.w.i_2 request = new g.a.b.w.i_2(1, url, responseListener, errorListener) {
         @Override
         public Map<String, String> k() {
            HashMap<String, String> params = new HashMap<>();
            params.put("UID", ExamReceiptThread.this.fragment.prefs.getGuid());
            // IntentID 4 tells this report apart from the absence report, which sends 1 to the
            // same endpoint.
            params.put("IntentID", "4");
            params.put("RID", ExamReceiptThread.this.requestId);
            return params;
         }
      };
      AppController.getInstance().addToRequestQueue(request);
   }

   public ExamReceiptThread(ExamFragment fragment, String requestId) {
      this.fragment = fragment;
      this.requestId = requestId;
   }
}
