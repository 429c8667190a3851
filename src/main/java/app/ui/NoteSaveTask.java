/*
 * Stores fetched notes in the note table off the main thread, opening and closing its own handle
 * to std_mng.db through the fragment's context. Each array element becomes one row of RID, Title,
 * Date and IMG, taken from ID, MSG, Date and IMG. An element that fails to read or insert is
 * skipped, and the rest are still written.
 */
package app.ui;

import android.os.AsyncTask;

import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoteSaveTask extends AsyncTask<Void, Void, Void> {
    public final NoteFragment fragment;
    public final JSONArray items;

    public NoteSaveTask(NoteFragment fragment, JSONArray items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public Void doInBackground(Void... v) {
        android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);
        for (int i = 0; i < items.length(); i++) {
            try {
                JSONObject rec = items.getJSONObject(i);
                fragment.insertStatement = "INSERT INTO note (RID,Title,Date,IMG) VALUES (?,?,?,?);";
                // Values are bound as arguments rather than joined into the SQL text.
                database.execSQL(fragment.insertStatement, new Object[]{rec.getString("ID"), rec.getString("MSG"), rec.getString("Date"), rec.getString("IMG")});
            } catch (Exception ignored) {
            }
        }
        database.close();
        return null;
    }
}
