/*
 * Inserts the quiz rows from a successful reply into _quiz on a background thread, through the
 * fragment's own database handle, and closes that handle when done.
 */
package app.messages.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizStoreTask extends AsyncTask<Void, Void, Void> {
    public final QuizFragment fragment;
    public final JSONArray rows;

    public QuizStoreTask(QuizFragment fragment, JSONArray rows) {
        this.fragment = fragment;
        this.rows = rows;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Reuses the fragment's handle, reopening it only if it was closed.
        fragment.openDatabase();
        for (int i = 0; i < rows.length(); i++) {
            // A bad row is skipped by its own try, and the rest are inserted.
            try {
                JSONObject jO = rows.getJSONObject(i);
                String title = jO.getString("MSG");
                String date = jO.getString("Date");
                fragment.session.getGuid();
                fragment.insertSql = "INSERT INTO _quiz (Title,Date,User_ID) "
                        + "VALUES "
                        + "(?,?,?);";
                // Binds the text, the date and the current GUID; the item's ID is not stored.
                fragment.database.execSQL(fragment.insertSql, new Object[]{title, date, fragment.session.getGuid()});
            } catch (Exception ignored) {
            }
        }
        // Leaves the fragment's handle closed, so its next load reopens it.
        if (fragment.database.isOpen()) {
            fragment.database.close();
        }
        return null;
    }
}
