/*
 * Opens the fragment's database, then inserts each mark row into ___mark: ID, subject_Name,
 * max_rate as HMark, rate as Mark, Type, and the guid from fragment.prefs. One try wraps the whole
 * loop, so the first row that throws is logged and ends the run, while the rows before it stay
 * inserted.
 */
package app.messages.sync;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarkInsertRunnable implements Runnable {
   public final ExamFragment fragment;
   public final JSONArray examRows;

   @Override
   public final void run() {
      ExamFragment fragment = this.fragment;
      JSONArray examRows = this.examRows;
      fragment.openDatabase();

      try {
         for (int i = 0; i < examRows.length(); i++) {
            JSONObject row = examRows.getJSONObject(i);
            String sql = fragment.markInsertSql = "INSERT INTO ___mark (RID,Name,HMark,Mark,Type,User_ID) VALUES (?,?,?,?,?,?);";
            fragment.database.execSQL(sql, new Object[]{row.getString("ID"), row.getString("subject_Name"),
                  row.getString("max_rate"), row.getString("rate"), row.getString("Type"),
                  fragment.prefs.getGuid()});
         }
      } catch (Exception ex) {
         Log.e("e", ex.getMessage());
      }
   }

   public MarkInsertRunnable(ExamFragment fragment, JSONArray examRows) {
      this.fragment = fragment;
      this.examRows = examRows;
   }
}
