/*
 * Writes the rows of a successful late-notice reply into the _late table on a background thread,
 * tagging each row with the current user's GUID. The reply handler has already emptied the table
 * before this runs.
 */
package app.messages.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class LateStoreTask extends AsyncTask<Void, Void, Void> {
    public final LateFragment fragment;
    public final JSONArray rows;

    public LateStoreTask(LateFragment fragment, JSONArray rows) {
        this.fragment = fragment;
        this.rows = rows;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Its own handle: the reply has closed the fragment's, and the screen may be gone by now.
        android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);
        // Each row has its own try, so a row missing MSG or Date is skipped and the others are
        // still inserted.
        for (int i = 0; i < rows.length(); i++) {
            try {
                JSONObject jO = rows.getJSONObject(i);
                String title = jO.getString("MSG");
                String date = jO.getString("Date");
                fragment.session.getGuid();
                // Values are bound through the placeholders, and only MSG, Date and the GUID are
                // stored, not the item's ID.
                fragment.insertSql = "INSERT INTO _late (Title,Date,User_ID) "
                        + "VALUES "
                        + "(?,?,?);";
                database.execSQL(fragment.insertSql, new Object[]{title, date, fragment.session.getGuid()});
            } catch (Exception ignored) {
            }
        }
        // Closes only this task's handle; the fragment's handle is not touched.
        database.close();
        return null;
    }
}
