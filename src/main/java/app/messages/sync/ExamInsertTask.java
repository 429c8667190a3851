/*
 * In the background, inserts each exam of a JSON array into _test: ID as RID, Name as Title, an
 * empty Date, and the guid from fragment.prefs as User_ID. It calls openDatabase first and then
 * writes through fragment.database. Each row has its own try, so a row missing a key is logged and
 * the later rows still go in.
 */
package app.messages.sync;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamInsertTask extends AsyncTask<Void, Void, Void> {
    public final ExamFragment fragment;
    public final JSONArray rows;

    public ExamInsertTask(ExamFragment fragment, JSONArray rows) {
        this.fragment = fragment;
        this.rows = rows;
    }

    @Override
    public Void doInBackground(Void... params) {
        fragment.openDatabase();
        for (int i = 0; i < rows.length(); i++) {
            try {
                JSONObject jO = rows.getJSONObject(i);
                fragment.insertSql = "INSERT INTO _test (RID,Title,Date,User_ID) VALUES (?,?,?,?);";
                fragment.database.execSQL(fragment.insertSql, new Object[]{jO.getString("ID"), jO.getString("Name"), "", fragment.prefs.getGuid()});
            } catch (Exception ex) {
                Log.e("e", ex.getMessage());
            }
        }
        return null;
    }
}
