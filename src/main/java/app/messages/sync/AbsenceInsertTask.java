/*
 * Writes the rows of an absence response into the _absence table off the main thread, tagging each
 * with the current GUID. It runs after AbsenceFragment has already cleared the table and shown the
 * list.
 */
package app.messages.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class AbsenceInsertTask extends AsyncTask {
   public final AbsenceFragment fragment;
   public final JSONArray rows;

   @Override
   public Object doInBackground(Object[] params) {
      AbsenceFragment fragment = this.fragment;
      fragment.openDatabase();

      // A row that fails to parse or insert is skipped, and the rest are still written.
      for (int i = 0; i < this.rows.length(); i++) {
         try {
            JSONObject row = this.rows.getJSONObject(i);
            String message = row.getString("MSG");
            String date = row.getString("Date");
            this.fragment.prefs.getGuid();
            this.fragment.insertSql = "INSERT INTO _absence (Title,Date,User_ID) VALUES (?,?,?);";
            this.fragment.database.execSQL(this.fragment.insertSql, new Object[]{message, date, this.fragment.prefs.getGuid()});
         } catch (Exception e) {
         }
      }

      // Closes the fragment's shared handle when done, so later database work must call
      // openDatabase first.
      if (this.fragment.database.isOpen()) {
         this.fragment.database.close();
      }

      return null;
   }

   public AbsenceInsertTask(AbsenceFragment fragment, JSONArray rows) {
      this.fragment = fragment;
      this.rows = rows;
   }
}
