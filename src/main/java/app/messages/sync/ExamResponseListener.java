/*
 * Handles the body of the exam request. On a true status it rebuilds examList from the data array,
 * starts a receipt thread per exam, clears _test, shows the list and hands the rows to
 * ExamInsertTask for storage. A false status or a JSON error breaks out of the cached block to the
 * single fallback after it, loadExamsFromCache.
 */
package app.messages.sync;

import android.util.Log;

import app.model.UserRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExamResponseListener implements g.a.b.p.b {
   public final ExamFragment fragment;

   @Override
   public final void a(Object response) {
      ExamFragment fragment = this.fragment;
      String body = (String) response;

      handled: {
         cached: {
            JSONArray rows;
            try {
               // The spinner is stopped before parsing, so it also stops when the body is refused
               // or malformed.
               fragment.swipeRefresh.setRefreshing(false);
               JSONObject json = new JSONObject(body);
               if (!json.getBoolean("status")) {
                  break cached;
               }

               rows = new JSONArray(json.getString("data"));
               fragment.examList = new ArrayList<>();
               for (int i = 0; i < rows.length(); i++) {
                  JSONObject row = rows.getJSONObject(i);
                  fragment.currentExam = new UserRecord();
                  // The ID is kept in token, which a tap later sends to ExamActivity.
                  fragment.currentExam.token = row.getString("ID");
                  String examId = row.getString("ID");
                  new ExamReceiptThread(fragment, examId).start();
                  fragment.currentExam.name = row.getString("Name");
                  fragment.examList.add(fragment.currentExam);
               }

               // Reached only after every row parsed, so a JSON error always leaves the old cache
               // in place for the fallback.
               fragment.examDeleteSql = "DELETE FROM _test ;";
               fragment.openDatabase();
               fragment.database.execSQL(fragment.examDeleteSql);

               fragment.showExams(fragment.examList);
            } catch (JSONException e) {
               break cached;
            }

            try {
               // If starting the insert task fails, the error is logged and the list already shown
               // stays; the break then skips the fallback either way.
               new ExamInsertTask(fragment, rows).execute(new Void[0]);
            } catch (Exception e) {
               Log.e("e", e.getMessage());
            }
            break handled;
         }

         // the response was refused or could not be parsed, fall back to the stored exams
         fragment.loadExamsFromCache();
      }
   }

   public ExamResponseListener(ExamFragment fragment) {
      this.fragment = fragment;
   }
}
