/*
 * Stores the response to the marks request. When status is true it clears ___mark and hands the
 * data array to MarkInsertRunnable on AsyncTask's shared executor. Nothing is shown on screen; a
 * false status does nothing, and any error only ends in a log entry.
 */
package app.messages.sync;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarksResponseListener implements g.a.b.p.b {
   public final ExamFragment fragment;

   @Override
   public final void a(Object response) {
      ExamFragment fragment = this.fragment;
      String body = (String) response;

      try {
         JSONObject json = new JSONObject(body);
         if (json.getBoolean("status")) {
            JSONArray rows = new JSONArray(json.getString("data"));
            // The table is cleared on the calling thread before the insert is queued, and only
            // once the data array has parsed.
            fragment.markDeleteSql = "DELETE FROM ___mark ;";
            fragment.openDatabase();
            fragment.database.execSQL(fragment.markDeleteSql);

            try {
               AsyncTask.execute(new MarkInsertRunnable(fragment, rows));
            } catch (Exception e) {
               Log.e("e", e.getMessage());
            }
         }
      } catch (Exception e) {
         Log.e("e", e.getMessage());
      }
   }

   public MarksResponseListener(ExamFragment fragment) {
      this.fragment = fragment;
   }
}
