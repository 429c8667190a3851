/*
 * Opens std_mng.db itself, inserts each answer of the JSON array into _answer, and closes the
 * database once every row has been tried. Content is stored as is, Questions_ID as Q_ID and ID as
 * A_ID, with isAns "0" and the guid from fragment.userPrefs. A row that throws is skipped without
 * a log, and the work runs on whatever thread runs this.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.AppUtils;

public class AnswerSaveTask implements Runnable {

    public final VotingFragment fragment;
    public final JSONArray items;

    public AnswerSaveTask(VotingFragment fragment, JSONArray items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void run() {
        // Open the database
        android.database.sqlite.SQLiteDatabase database = fragment.context.openOrCreateDatabase("std_mng.db", 0, null);

        for (int i = 0; i < items.length(); i++) {
            try {
                JSONObject rec = items.getJSONObject(i);
                String content = rec.getString("Content");
                String questionId = rec.getString("Questions_ID");
                String id = rec.getString("ID");
                fragment.userPrefs.getGuid();
                fragment.insertAnswerStatement = "INSERT INTO _answer (Content,Q_ID,A_ID,isAns,User_ID) VALUES (?,?,?,?,?);";
                database.execSQL(fragment.insertAnswerStatement, new Object[]{content, questionId, id, "0", fragment.userPrefs.getGuid()}); // Store the answer in SQLite
            } catch (Exception ignored) {
            }
        }

        // Close the database
        database.close();
    }
}
