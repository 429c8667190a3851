/*
 * Stores voting questions in the question table of the local std_mng.db, running as a Runnable on
 * its own thread. For each array entry a parameterised insert writes ID, Content and Date into
 * QID, Title and Date. It opens its own database handle, separate from the fragment's, which the
 * fragment closes right after starting this thread.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionSaver implements Runnable {

    public final VotingFragment fragment;
    public final JSONArray questions;

    public QuestionSaver(VotingFragment fragment, JSONArray questions) {
        this.fragment = fragment;
        this.questions = questions;
    }

    @Override
    public void run() {
        android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);
        for (int i = 0; i < questions.length(); i++) {
            // An entry that fails, for example one without Content, is skipped and the remaining
            // entries are still inserted.
            try {
                JSONObject categories = questions.getJSONObject(i);
                fragment.insertStatement = "INSERT INTO question (QID,Title,Date) VALUES (?,?,?);";
                database.execSQL(fragment.insertStatement, new Object[]{categories.getString("ID"),
                         categories.getString("Content"),
                         categories.getString("Date")});
            } catch (Exception e) {

            }
        }
        // Closes its own handle once every entry has been tried; the fragment closes its own.
        database.close();
    }
}
